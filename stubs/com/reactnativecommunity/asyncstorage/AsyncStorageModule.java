// Stand-in for @react-native-async-storage's native module RNCAsyncStorage (outside code that can't be had here); only the members this project calls.
package com.reactnativecommunity.asyncstorage;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class AsyncStorageModule extends ReactContextBaseJavaModule {
    public AsyncStorageModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNCAsyncStorage";
    }
}
