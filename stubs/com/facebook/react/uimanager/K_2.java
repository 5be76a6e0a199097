// Stand-in for React Native's uimanager ReactShadowNode (K_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

public class K_2 {
  // React tag.
  public int a;
}
