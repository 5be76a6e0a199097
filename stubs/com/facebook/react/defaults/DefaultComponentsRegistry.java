// Stand-in for React Native's defaults DefaultComponentsRegistry (outside code that can't be had here); only the members this project calls.
package com.facebook.react.defaults;

import com.facebook.react.fabric.ComponentFactory;

public final class DefaultComponentsRegistry {
  // Registers the default components with the factory; no native component registry runs here.
  public static void register(ComponentFactory componentFactory) {}
}
