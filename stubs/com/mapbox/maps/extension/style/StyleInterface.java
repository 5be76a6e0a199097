// Stand-in for the Mapbox map SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.extension.style;

public interface StyleInterface {
    /** Sets a style property; null removes it. */
    void setStyleProperty(String name, Object value);
}
