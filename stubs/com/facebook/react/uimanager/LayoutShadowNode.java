// Stand-in for React Native's uimanager LayoutShadowNode (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableType;
import java.util.Arrays;

public class LayoutShadowNode extends k_2 {
  // Margin per spacing type; NaN when unset or not a number.
  protected final float[] margin = new float[9];

  public LayoutShadowNode() { Arrays.fill(margin, Float.NaN); }

  public void onBeforeLayout(NativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {}

  public void setLocalData(Object data) {}

  public void setMargins(int index, Dynamic margin) {
    this.margin[ViewProps.PADDING_MARGIN_SPACING_TYPES[index]] =
        margin.getType() == ReadableType.Number ? (float) margin.asDouble() : Float.NaN;
  }
}
