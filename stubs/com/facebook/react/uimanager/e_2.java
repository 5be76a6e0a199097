// Stand-in for React Native's uimanager IllegalViewOperationException (e_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

public class e_2 extends RuntimeException {
  public e_2(String message) { super(message); }
}
