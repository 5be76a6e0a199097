/*
 * Sets up the application process and its React host. onCreate loads native libraries, applies the
 * feature flag override chosen by BuildMode.mode, then sets BuildMode.loaded and starts Tracer.
 * a() builds one ReactHostImpl running Hermes on the asset bundle and keeps it in
 * ReactHostHolder.reactHost, where later calls find it.
 */
package com.drarono

import host.MainReactNativeHost

import P1.l_2

import app.map.MapValueFunction

import startup.ReactHostHolder
import startup.BuildMode
import startup.Tracer

import parser.AtmospherePropertyParser

import flags.FlagsSetOne
import flags.FlagsSetTwo
import flags.FlagsSetThree

import android.app.Application
import android.content.Context

import com.facebook.react.ReactHost
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.defaults.DefaultComponentsRegistry
import com.facebook.react.defaults.DefaultReactHostDelegate
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.hermes.HermesInstance
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader

import java.io.IOException

class MainApplication : Application(), l_2 {

  val reactNativeHost: MainReactNativeHost =
      MainReactNativeHost(this)

  // Builds the shared React host on first use and returns it afterwards.
  override fun a(): ReactHost {
    val context: Context = applicationContext
    val host = reactNativeHost
    val jsRuntimeFactory = HermesInstance()
    val packages = host.packageList()
    val exceptionHandler = MapValueFunction(6)
    // Only a call that finds the holder empty builds the host, but the values above are created on
    // every call.
    if (ReactHostHolder.reactHost == null) {
      val jsBundleLoader = JSBundleLoader.createAssetLoader(
          context, "assets://" + "index.android.bundle", true)
      val delegateExtra = AtmospherePropertyParser(11)
      val delegate = DefaultReactHostDelegate(
          "index", jsBundleLoader, packages, jsRuntimeFactory, exceptionHandler, delegateExtra)
      val componentFactory = ComponentFactory()
      // The factory gets its components registered before ReactHostImpl receives it.
      DefaultComponentsRegistry.register(componentFactory)
      ReactHostHolder.reactHost = ReactHostImpl(context, delegate, componentFactory)
    }
    return ReactHostHolder.reactHost as ReactHost
  }

  override fun onCreate() {
    super.onCreate()
    try {
      // Native libraries must be loaded before the native feature flag override below runs.
      SoLoader.init(this, OpenSourceMergedSoMapping)
    } catch (e: IOException) {
      // Wrapping the IOException makes a failed library load end onCreate with an unchecked
      // exception.
      throw RuntimeException(e)
    }
    // Apply the feature flag overrides that match the current mode.
    when (BuildMode.mode.ordinal) {
      0 -> ReactNativeFeatureFlagsCxxInterop.override(FlagsSetTwo())
      1 -> ReactNativeFeatureFlagsCxxInterop.override(FlagsSetOne())
      2 -> ReactNativeFeatureFlagsCxxInterop.override(FlagsSetThree())
      else -> throw NoWhenBranchMatchedException()
    }
    // loaded is set only after an override has been applied.
    BuildMode.loaded = true
    Tracer.start()
  }
}
