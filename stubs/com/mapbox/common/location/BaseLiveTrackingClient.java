// Stand-in for the Mapbox common location SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.common.location;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public class BaseLiveTrackingClient {
    public enum LifecycleMode {}

    // Start and stop results: the library only logs them, and nothing is logged here.
    public static void a(LocationError error) {
    }

    public static void c(LocationError error) {
    }

    @SuppressWarnings("unchecked")
    public static void d(Map.Entry<?, ?> observer, LiveTrackingState state) {
        ((Function1<LiveTrackingState, ?>) observer.getKey()).invoke(state);
    }
}
