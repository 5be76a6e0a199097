// Stand-in for React Native's internal featureflags ReactNativeFeatureFlagsCxxInterop (outside code that can't be had here); only the members this project calls.
package com.facebook.react.internal.featureflags;

public final class ReactNativeFeatureFlagsCxxInterop {
  public static volatile Object provider;

  public static void override(Object flagsProvider) { provider = flagsProvider; }
}
