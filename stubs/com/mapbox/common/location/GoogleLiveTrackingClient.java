// Stand-in for the Mapbox common location SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.common.location;

import com.mapbox.bindgen.Expected;

public class GoogleLiveTrackingClient extends BaseLiveTrackingClient {
    public static Object f(LocationError error) {
        return new Expected<>(error, null);
    }

    /** Whether the Google location services are on the class path. */
    public static boolean i() {
        try {
            Class.forName("com.google.android.gms.location.LocationServices");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static final class Companion {
        public interface ResolveSkipInvalidVersion {
            boolean invoke();
        }
    }
}
