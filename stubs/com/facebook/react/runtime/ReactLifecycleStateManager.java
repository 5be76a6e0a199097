// Stand-in for React Native's runtime ReactLifecycleStateManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.runtime;

import com.facebook.react.common.LifecycleState;

public final class ReactLifecycleStateManager {
  public LifecycleState k = LifecycleState.BEFORE_CREATE;
  // State tracker that logs each transition.
  public final Object j;

  public ReactLifecycleStateManager(Object stateTracker) { j = stateTracker; }
}
