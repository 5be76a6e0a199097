/*
 * Copies gesture switches from a JavaScript map into Mapbox gesture settings.
 */
package com.quarizo.telrinex.components.mapview;

import com.facebook.react.bridge.ReadableMap;
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings;

public class TELRINEXMapViewManager {
    /** Applies the gesture switches JS set; absent keys keep their value. */
    public static void d(ReadableMap js, GesturesSettings settings) {
        // Each key is read only when it is present. For example, a map with just pitchEnabled
        // false turns pitch off and leaves the other three switches alone.
        if (js.hasKey("pitchEnabled")) settings.setPitchEnabled(js.getBoolean("pitchEnabled"));
        if (js.hasKey("rotateEnabled")) settings.setRotateEnabled(js.getBoolean("rotateEnabled"));
        // The JS key panEnabled controls the SDK's scroll gesture.
        if (js.hasKey("panEnabled")) settings.setScrollEnabled(js.getBoolean("panEnabled"));
        if (js.hasKey("pinchZoomEnabled")) settings.setPinchToZoomEnabled(js.getBoolean("pinchZoomEnabled"));
    }
}
