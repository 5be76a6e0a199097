// Stand-in for React Native's uimanager ViewProps (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

public final class ViewProps {
  // Spacing types of margin, marginVertical, marginHorizontal, marginStart, marginEnd, marginTop,
  // marginBottom, marginLeft, marginRight (LEFT 0, TOP 1, RIGHT 2, BOTTOM 3, START 4, END 5,
  // HORIZONTAL 6, VERTICAL 7, ALL 8).
  public static final int[] PADDING_MARGIN_SPACING_TYPES = {8, 7, 6, 4, 5, 1, 3, 0, 2};
}
