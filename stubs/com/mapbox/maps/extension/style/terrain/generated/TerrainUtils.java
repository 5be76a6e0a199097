// Stand-in for the Mapbox style extension (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.extension.style.terrain.generated;

import com.mapbox.maps.extension.style.StyleInterface;

public class TerrainUtils {
    public static void removeTerrain(StyleInterface style) {
        style.setStyleProperty("terrain", null);
    }
}
