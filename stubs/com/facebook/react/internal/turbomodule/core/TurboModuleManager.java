// Stand-in for React Native's TurboModuleManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.internal.turbomodule.core;

import com.facebook.react.bridge.NativeModule;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TurboModuleManager {
  public final Map<String, NativeModule> modules = new ConcurrentHashMap<>();
  private final List<String> eagerInitModuleNames = new ArrayList<>();

  public List<String> getEagerInitModuleNames() { return eagerInitModuleNames; }

  public NativeModule getModule(String name) { return modules.get(name); }
}
