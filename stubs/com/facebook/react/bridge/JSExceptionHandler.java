// Stand-in for React Native's bridge JSExceptionHandler (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

public interface JSExceptionHandler {
  void handleException(Exception e);
}
