// Stand-in for React Native's uimanager UIConstantsProviderBinding (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.NativeMap;

public final class UIConstantsProviderBinding {
  public interface DefaultEventTypesProvider {
    NativeMap getDefaultEventTypes();
  }
}
