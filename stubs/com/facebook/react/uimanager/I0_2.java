// Stand-in for React Native's uimanager deferred task (I0_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

public interface I0_2 {
  void invoke();
}
