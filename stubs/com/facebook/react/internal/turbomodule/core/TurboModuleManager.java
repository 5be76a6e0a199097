// Stand-in for React Native's TurboModuleManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.internal.turbomodule.core;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import reactcore.ModulePackageBase;

/** Creates each module on its first request, from the first package that builds it, and keeps it. */
public final class TurboModuleManager {
  private final ReactApplicationContext context;
  private final List<ModulePackageBase> packages = new ArrayList<>();
  private final Map<String, NativeModule> modules = new HashMap<>();
  private final List<String> eagerInitModuleNames = new ArrayList<>();

  public TurboModuleManager(ReactApplicationContext context, List<?> reactPackages) {
    this.context = context;
    for (Object reactPackage : reactPackages) {
      ModulePackageBase modulePackage = (ModulePackageBase) reactPackage;
      packages.add(modulePackage);
      for (ReactModuleInfo info : modulePackage.getReactModuleInfoProvider().getModuleInfos().values()) {
        if (info.needsEagerInit) eagerInitModuleNames.add(info.name);
      }
    }
  }

  public List<String> getEagerInitModuleNames() { return eagerInitModuleNames; }

  public synchronized NativeModule getModule(String name) {
    NativeModule module = modules.get(name);
    for (int i = 0; module == null && i < packages.size(); i++) module = packages.get(i).getModule(name, context);
    if (module != null) modules.put(name, module);
    return module;
  }
}
