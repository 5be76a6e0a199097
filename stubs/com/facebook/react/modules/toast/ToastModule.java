// Stand-in for React Native's modules toast ToastModule (outside code that can't be had here); only the members this project calls.
package com.facebook.react.modules.toast;

import android.widget.Toast;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ToastModule extends ReactContextBaseJavaModule {
  public ToastModule(ReactApplicationContext reactContext) { super(reactContext); }

  @Override public String getName() { return "ToastAndroid"; }

  // Shows the message for the given Toast duration.
  public static void a(ToastModule module, String message, int duration) {
    Toast.makeText(module.getReactApplicationContext(), message, duration).show();
  }
}
