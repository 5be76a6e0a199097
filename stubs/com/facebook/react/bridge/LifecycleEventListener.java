// Stand-in for React Native's bridge LifecycleEventListener (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

public interface LifecycleEventListener {
  void onHostResume();
  void onHostPause();
  void onHostDestroy();
}
