// Stand-in for the Mapbox map plugins (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.maps.MapView;

public class GesturesUtils {
    public static GesturesPlugin getGestures(MapView mapView) { return mapView.gestures; }
}
