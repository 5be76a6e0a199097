// Stand-in for the Mapbox common location SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.common.location;

import com.mapbox.bindgen.Expected;
import java.util.HashMap;
import java.util.Map;

public class LocationServiceImpl {
    public final Map<String, BaseLiveTrackingClient.LifecycleMode> modes = new HashMap<>();

    public static Object a(LocationError error) {
        return new Expected<>(error, null);
    }

    /** Sets the lifecycle mode of the named client and returns its previous mode. */
    public static Object b(LocationServiceImpl service, String client, BaseLiveTrackingClient.LifecycleMode mode) {
        return service.modes.put(client, mode);
    }
}
