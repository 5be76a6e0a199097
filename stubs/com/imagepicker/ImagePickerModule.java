// Stand-in for react-native-image-picker's native module ImagePicker (outside code that can't be had here); only the members this project calls.
package com.imagepicker;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ImagePickerModule extends ReactContextBaseJavaModule {
    public ImagePickerModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "ImagePicker";
    }
}
