// Stand-in for the Mapbox map plugins (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.plugin.locationcomponent;

import com.mapbox.geojson.Point;

public interface LocationConsumer {
    void onLocationUpdated(Point... location);

    void onBearingUpdated(double... bearing);
}
