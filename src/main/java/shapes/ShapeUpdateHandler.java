/*
 * Receives a new GeoJSON geometry to apply to a shape.
 */
package shapes;

import com.mapbox.geojson.GeoJson;

public interface ShapeUpdateHandler {
    void updateShape(GeoJson shape);
}
