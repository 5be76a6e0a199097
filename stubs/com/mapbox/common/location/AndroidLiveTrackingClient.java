// Stand-in for the Mapbox common location SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.common.location;

import com.mapbox.bindgen.Expected;

public class AndroidLiveTrackingClient extends BaseLiveTrackingClient {
    public static Object e(LocationError error) {
        return new Expected<>(error, null);
    }
}
