// Stand-in for React Native's modules devloading DevLoadingModule (outside code that can't be had here); only the members this project calls.
package com.facebook.react.modules.devloading;

public class DevLoadingModule {
  // Shows the dev loading message; no dev loading view exists in this build.
  public static void a(DevLoadingModule module, String message) {}
}
