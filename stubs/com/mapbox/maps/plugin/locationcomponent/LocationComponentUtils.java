// Stand-in for the Mapbox map plugins (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.plugin.locationcomponent;

import com.mapbox.maps.MapView;

public class LocationComponentUtils {
    public static LocationComponentPlugin getLocationComponent(MapView mapView) { return mapView.location; }
}
