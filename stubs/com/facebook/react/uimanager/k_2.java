// Stand-in for React Native's uimanager ReactShadowNodeImpl (k_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

public class k_2 {
  // Themed context of the node.
  public V_2 d;
}
