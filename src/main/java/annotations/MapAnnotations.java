/*
 * Holds the MapView it is built with in a public final field.
 */
package annotations;

import com.mapbox.maps.MapView;

public final class MapAnnotations {
    public final MapView mapView;

    public MapAnnotations(MapView mapView) {
        this.mapView = mapView;
    }
}
