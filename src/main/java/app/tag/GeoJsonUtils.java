/*
 * Computes a latitude-longitude bounding box over a feature collection by walking every geometry
 * down to its points.
 */
package app.tag;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.GeometryCollection;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.CoordinateContainer;
import java.util.List;

public final class GeoJsonUtils {
    /** The south-west and north-east corners of all points of the features; null when there are none. */
    public static LatLng[] toLatLngBounds(FeatureCollection collection) {
        // Starts inverted, with the minimums at 90/180 and the maximums at -90/-180, so the first
        // point sets all four values.
        double[] box = {90, 180, -90, -180};
        boolean any = false;
        List<Feature> features = collection.features();
        if (features != null) {
            // The non-short-circuit |= keeps visiting every feature after one has already matched.
            for (Feature f : features) any |= add(f.geometry(), box);
        }
        return any ? new LatLng[] {new LatLng(box[0], box[1]), new LatLng(box[2], box[3])} : null;
    }

    /**
     * Recurses through geometry collections, coordinate lists and nested lists until it reaches
     * points. For example, points (10, 20) and (-5, 30) give a south-west corner of (-5, 20) and a
     * north-east corner of (10, 30).
     */
    private static boolean add(Object g, double[] box) {
        if (g instanceof Point) {
            Point p = (Point) g;
            box[0] = Math.min(box[0], p.latitude());
            box[1] = Math.min(box[1], p.longitude());
            box[2] = Math.max(box[2], p.latitude());
            box[3] = Math.max(box[3], p.longitude());
            return true;
        }
        boolean any = false;
        if (g instanceof GeometryCollection) {
            for (Geometry c : ((GeometryCollection) g).geometries()) any |= add(c, box);
        } else if (g instanceof CoordinateContainer) {
            Object c = ((CoordinateContainer<?>) g).coordinates();
            if (c instanceof List) for (Object o : (List<?>) c) any |= add(o, box);
        } else if (g instanceof List) {
            for (Object o : (List<?>) g) any |= add(o, box);
        }
        return any;
    }
}
