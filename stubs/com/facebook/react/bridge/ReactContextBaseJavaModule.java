// Stand-in for React Native's bridge ReactContextBaseJavaModule (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {
  private final ReactApplicationContext reactApplicationContext;
  // Set by the JS side once it subscribes to the module's events; null until then.
  protected Callback mEventEmitterCallback;

  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) { reactApplicationContext = reactContext; }

  public final ReactApplicationContext getReactApplicationContext() { return reactApplicationContext; }
}
