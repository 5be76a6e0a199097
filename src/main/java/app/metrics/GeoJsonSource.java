package app.metrics;

import java.util.concurrent.CopyOnWriteArrayList;

/** A GeoJSON source and the handlers told about each new shape. */
public class GeoJsonSource {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
}
