// Stand-in for react-native-skia's native module RNSkiaModule (outside code that can't be had here); only the members this project calls.
package com.shopify.reactnative.skia;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNSkiaModule extends ReactContextBaseJavaModule {
    public RNSkiaModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNSkiaModule";
    }
}
