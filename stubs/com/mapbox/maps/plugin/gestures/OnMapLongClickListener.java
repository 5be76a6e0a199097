// Stand-in for the Mapbox map plugins (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.geojson.Point;

public interface OnMapLongClickListener {
    boolean onMapLongClick(Point point);
}
