// Stand-in for the Mapbox style extension (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.extension.style.sources.generated;

import com.mapbox.geojson.GeoJson;
import com.mapbox.maps.extension.style.StyleInterface;

public class GeoJsonSource {
    public String sourceId;

    /** Applies GeoJSON text as the source's data; the data id is not kept. */
    public static void a(String dataId, StyleInterface style, GeoJsonSource source, String data) {
        style.setStyleProperty(source.sourceId + ".data", data);
    }

    public static void b(String dataId, StyleInterface style, GeoJsonSource source, GeoJson data) {
        a(dataId, style, source, data.toJson());
    }
}
