// Stand-in for the Mapbox style extension (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.extension.style.atmosphere.generated;

import com.mapbox.maps.extension.style.StyleInterface;

public class AtmosphereUtils {
    public static void removeAtmosphere(StyleInterface style) {
        style.setStyleProperty("atmosphere", null);
    }
}
