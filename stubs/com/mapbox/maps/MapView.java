// Stand-in for the Mapbox map SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps;

import com.mapbox.maps.plugin.gestures.GesturesPlugin;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin;

public class MapView {
    private final MapboxMap mapboxMap = new MapboxMap();
    public final LocationComponentPlugin location = new LocationComponentPlugin();
    public final GesturesPlugin gestures = new GesturesPlugin();

    public MapboxMap getMapboxMap() { return mapboxMap; }
}
