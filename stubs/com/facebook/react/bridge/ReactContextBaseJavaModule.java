// Stand-in for React Native's bridge ReactContextBaseJavaModule (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {
  private final ReactApplicationContext reactApplicationContext;
  // Emits module events to JS; no JS side receives them here.
  protected Callback mEventEmitterCallback = args -> {};

  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) { reactApplicationContext = reactContext; }

  public final ReactApplicationContext getReactApplicationContext() { return reactApplicationContext; }
}
