// Stand-in for React Native's runtime BridgelessReactContext (outside code that can't be had here); only the members this project calls.
package com.facebook.react.runtime;

import android.content.Context;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.concurrent.atomic.AtomicReference;

public class BridgelessReactContext extends ReactApplicationContext {
  // Source URL of the loaded bundle.
  public final AtomicReference<String> j = new AtomicReference<>();

  public BridgelessReactContext(Context base) { super(base); }
}
