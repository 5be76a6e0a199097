// Stand-in for React Native's uimanager ThemedReactContext (V_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

import android.content.Context;

public class V_2 extends ThemedReactContext {
  public V_2(Context base, int surfaceId) { super(base, surfaceId); }
}
