// Stand-in for the Mapbox common SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.common;

import kotlin.jvm.functions.Function1;

public class LifecycleUtils {
    @SuppressWarnings("unchecked")
    public static void c(Object callback, LifecycleState state) {
        ((Function1<LifecycleState, ?>) callback).invoke(state);
    }
}
