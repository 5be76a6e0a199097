// Stand-in for React Native's uimanager LayoutShadowNode (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.Dynamic;

public class LayoutShadowNode extends k_2 {
  public void onBeforeLayout(NativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {}

  public void setLocalData(Object data) {}

  // Sets the node's Yoga margin; no Yoga layout runs here.
  public void setMargins(int index, Dynamic margin) {}
}
