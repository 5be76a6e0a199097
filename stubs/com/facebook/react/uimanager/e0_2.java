// Stand-in for React Native's uimanager custom-event resolver (e0_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

public interface e0_2 {
  String q(String eventName);
}
