// Stand-in for React Native's uimanager events EventDispatcher (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager.events;

import app.events.DispatchableEvent;
import app.events.EventDispatchListener;
import com.swmansion.reanimated.NodesManager;

public interface EventDispatcher {
  void a(DispatchableEvent event);
  void b(EventDispatchListener listener);
  void c(NodesManager nodesManager);
  void d();
}
