// Stand-in for react-native-document-picker's native module RNDocumentPicker (outside code that can't be had here); only the members this project calls.
package com.reactnativedocumentpicker;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNDocumentPickerModule extends ReactContextBaseJavaModule {
    public RNDocumentPickerModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNDocumentPicker";
    }
}
