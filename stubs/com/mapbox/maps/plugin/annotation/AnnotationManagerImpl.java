// Stand-in for the Mapbox map plugins (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.plugin.annotation;

import com.mapbox.bindgen.Expected;
import kotlin.jvm.functions.Function2;

public class AnnotationManagerImpl<G, T, S, D, U, V, I> {
    /** Hands a feature query's result (value, error) to the waiting callback. */
    @SuppressWarnings("unchecked")
    public static void a(AnnotationManagerImpl<?, ?, ?, ?, ?, ?, ?> manager, Function2<?, ?, ?> callback, Expected<?, ?> result) {
        ((Function2<Object, Object, ?>) callback).invoke(result.getValue(), result.getError());
    }
}
