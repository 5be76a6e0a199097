/*
 * Declares the JavaScript-facing contract of a React Native module registered under NAME.
 * Subclasses implement the abstract @ReactMethod entry points: start/stop, tuning setters, heading
 * simulation and a promise-based last-location query. Location maps go back to JavaScript through
 * emitOnLocationUpdate.
 */
package com.quarizo.telrinex;

import annotations.DoNotStrip;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeTELRINEXLocationModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * Returned by getName, so this string is the name JavaScript uses to look the module up.
   */
  public static final String NAME = "TELRINEXLocationModule";

  public NativeTELRINEXLocationModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Final, so subclasses cannot change the event name; each map is sent as an onLocationUpdate
   * event through the emitter callback inherited from the base module.
   */
  public final void emitOnLocationUpdate(ReadableMap location) {
    mEventEmitterCallback.invoke("onLocationUpdate", location);
  }

  @ReactMethod
  @DoNotStrip
  public abstract void start(double updateCount);
  @ReactMethod
  @DoNotStrip
  public abstract void stop();

  @ReactMethod
  @DoNotStrip
  public abstract void setMinDisplacement(double minDisplacement);
  @ReactMethod
  @DoNotStrip
  public abstract void setRequestsAlwaysUse(boolean alwaysUse);
  @ReactMethod
  @DoNotStrip
  public abstract void simulateHeading(double heading, double accuracy);
  @ReactMethod
  @DoNotStrip
  public abstract void setLocationEventThrottle(double locationEventThrottle);
  /**
   * The location arrives through the promise, not a return value, so subclasses must resolve or
   * reject it.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getLastKnownLocation(Promise returnValue);
}
