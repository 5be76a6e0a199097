// Stand-in for react-native-image-picker's ImagePickerModuleImpl (outside code that can't be had here); only the members this project calls.
package com.imagepicker;

import android.content.Context;
import com.facebook.react.bridge.Callback;

public class b_2 {
    public final Context b;
    public Callback c;
    public Object d;

    public b_2(Context context) {
        b = context;
    }
}
