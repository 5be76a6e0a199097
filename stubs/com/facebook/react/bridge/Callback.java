// Stand-in for React Native's bridge Callback (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
