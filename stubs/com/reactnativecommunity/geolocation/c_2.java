// Stand-in for react-native-community geolocation's single-update request (outside code that can't be had here); only the members this project calls.
package com.reactnativecommunity.geolocation;

import android.location.LocationListener;
import android.location.LocationManager;
import com.facebook.react.bridge.Callback;

public class c_2 {
    public final Callback b;
    public final LocationManager c;
    public final LocationListener i;
    public boolean j;

    public c_2(LocationManager manager, LocationListener listener, Callback error) {
        b = error;
        c = manager;
        i = listener;
    }
}
