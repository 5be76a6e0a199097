// Stand-in for React Native's defaults DefaultReactHostDelegate (outside code that can't be had here); only the members this project calls.
package com.facebook.react.defaults;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.runtime.hermes.HermesInstance;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Unlike React Native's class, which implements ReactHostDelegate, this stub implements no
 * interface and only keeps its constructor arguments.
 */
public class DefaultReactHostDelegate {
  public final String jsMainModulePath;
  public final JSBundleLoader jsBundleLoader;
  public final List<?> reactPackages;
  public final HermesInstance jsRuntimeFactory;
  public final Function1<? super Exception, ?> exceptionHandler;
  public final Object turboModuleManagerDelegateBuilder;

  public DefaultReactHostDelegate(String jsMainModulePath, JSBundleLoader jsBundleLoader, List<?> reactPackages,
      HermesInstance jsRuntimeFactory, Function1<? super Exception, ?> exceptionHandler, Object turboModuleManagerDelegateBuilder) {
    this.jsMainModulePath = jsMainModulePath;
    this.jsBundleLoader = jsBundleLoader;
    this.reactPackages = reactPackages;
    this.jsRuntimeFactory = jsRuntimeFactory;
    this.exceptionHandler = exceptionHandler;
    this.turboModuleManagerDelegateBuilder = turboModuleManagerDelegateBuilder;
  }
}
