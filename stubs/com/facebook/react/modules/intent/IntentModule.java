// Stand-in for React Native's modules intent IntentModule (outside code that can't be had here); only the members this project calls.
package com.facebook.react.modules.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import app.callbacks.LifecycleListener;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import java.util.ArrayList;
import java.util.List;

public class IntentModule extends ReactContextBaseJavaModule {
  public final List<Promise> pendingOpenURLPromises = new ArrayList<>();
  public LifecycleEventListener initialURLListener;

  public IntentModule(ReactApplicationContext reactContext) { super(reactContext); }

  @Override public String getName() { return "IntentAndroid"; }

  // Resolves with the launch intent's URL; without an activity yet, waits for the first resume.
  public void getInitialURL(Promise promise) {
    Activity activity = getReactApplicationContext().getCurrentActivity();
    if (activity == null) {
      synchronized (this) {
        pendingOpenURLPromises.add(promise);
        if (initialURLListener == null) {
          initialURLListener = new LifecycleListener(this, 1);
          getReactApplicationContext().addLifecycleEventListener(initialURLListener);
        }
      }
      return;
    }
    Intent intent = activity.getIntent();
    String action = intent.getAction();
    Uri uri = intent.getData();
    boolean opens = Intent.ACTION_VIEW.equals(action) || NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action);
    promise.resolve(uri != null && opens ? uri.toString() : null);
  }
}
