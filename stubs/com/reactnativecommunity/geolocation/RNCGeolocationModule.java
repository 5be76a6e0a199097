// Stand-in for @react-native-community/geolocation's native module RNCGeolocation (outside code that can't be had here); only the members this project calls.
package com.reactnativecommunity.geolocation;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNCGeolocationModule extends ReactContextBaseJavaModule {
    public RNCGeolocationModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNCGeolocation";
    }
}
