// Stand-in for the Mapbox common location SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.common.location.compat;

import com.mapbox.common.location.LocationError;

public class LocationEngineImpl {
    // The library only logs a failed request; nothing is logged here.
    public static void c(LocationError error) {
    }
}
