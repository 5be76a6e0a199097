// Stand-in for react-native-vector-icons's native module RNVectorIcons (outside code that can't be had here); only the members this project calls.
package com.oblador.vectoricons;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class VectorIconsModule extends ReactContextBaseJavaModule {
    public VectorIconsModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNVectorIcons";
    }
}
