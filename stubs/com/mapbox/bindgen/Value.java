// Stand-in for the Mapbox map SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.bindgen;

public class Value {
    private final Object contents;

    public Value(Object contents) { this.contents = contents; }

    public Object getContents() { return contents; }
}
