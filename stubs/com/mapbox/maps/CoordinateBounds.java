// Stand-in for the Mapbox map SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public class CoordinateBounds {
    private final Point southwest;
    private final Point northeast;

    public CoordinateBounds(Point southwest, Point northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public Point southwest() { return southwest; }
    public Point northeast() { return northeast; }
}
