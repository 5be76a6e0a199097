// Stand-in for React Native's bridge BridgeReactContext (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

import android.content.Context;

public class BridgeReactContext extends ReactApplicationContext {
  public BridgeReactContext(Context base) { super(base); }
}
