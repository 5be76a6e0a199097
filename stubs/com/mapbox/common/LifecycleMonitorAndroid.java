// Stand-in for the Mapbox common SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.common;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Observer entries map an observer function to its executor; each notification calls the function. */
public class LifecycleMonitorAndroid {
    @SuppressWarnings("unchecked")
    public static void a(Map.Entry<?, ?> observer, LifecycleMonitoringState state, String error) {
        ((Function2<LifecycleMonitoringState, String, ?>) observer.getKey()).invoke(state, error);
    }

    @SuppressWarnings("unchecked")
    public static void b(Map.Entry<?, ?> observer, LifecycleState state) {
        ((Function1<LifecycleState, ?>) observer.getKey()).invoke(state);
    }
}
