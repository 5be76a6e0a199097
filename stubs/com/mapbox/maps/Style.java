// Stand-in for the Mapbox map SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps;

import com.mapbox.maps.extension.style.StyleInterface;
import java.util.HashMap;
import java.util.Map;

public class Style implements StyleInterface {
    public final Map<String, Object> properties = new HashMap<>();

    @Override
    public void setStyleProperty(String name, Object value) {
        if (value == null) properties.remove(name); else properties.put(name, value);
    }
}
