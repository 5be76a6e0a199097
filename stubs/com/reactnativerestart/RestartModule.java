// Stand-in for react-native-restart's RestartModule (outside code that can't be had here); only the members this project calls.
package com.reactnativerestart;

import android.app.Activity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RestartModule extends ReactContextBaseJavaModule {
    public RestartModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNRestart";
    }

    // Legacy reload: recreates the current activity on its UI thread.
    public static void a(RestartModule module) {
        Activity activity = module.getReactApplicationContext().getCurrentActivity();
        if (activity != null) activity.runOnUiThread(activity::recreate);
    }
}
