// Stand-in for the Mapbox map SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.None;

public class MapProvider {
    // Flush results: the library only logs them, and nothing is logged here.
    public static void a(Expected<String, None> result) {
    }

    public static void b(Expected<String, None> result) {
    }
}
