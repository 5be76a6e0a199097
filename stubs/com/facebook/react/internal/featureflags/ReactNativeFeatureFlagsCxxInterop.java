// Stand-in for React Native's internal featureflags ReactNativeFeatureFlagsCxxInterop (outside code that can't be had here); only the members this project calls.
package com.facebook.react.internal.featureflags;

import featureflags.FeatureFlags;

public final class ReactNativeFeatureFlagsCxxInterop {
  // Installs the given flags provider as the flags in force.
  public static void override(Object flagsProvider) { FeatureFlags.accessor = flagsProvider; }
}
