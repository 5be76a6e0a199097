// Stand-in for React Native's internal featureflags ReactNativeFeatureFlagsCxxInterop (outside code that can't be had here); only the members this project calls.
package com.facebook.react.internal.featureflags;

public final class ReactNativeFeatureFlagsCxxInterop {
  // Hands the flags to the native side; none runs here.
  public static void override(Object flagsProvider) {}
}
