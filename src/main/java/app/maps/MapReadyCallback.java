/*
 * A single-method callback that is handed a MapboxMap.
 */
package app.maps;

import com.mapbox.maps.MapboxMap;

public interface MapReadyCallback {
    void invoke(MapboxMap map);
}
