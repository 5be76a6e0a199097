// Stand-in for the Mapbox map plugins (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.plugin.gestures;

import java.util.concurrent.CopyOnWriteArraySet;

public class GesturesPlugin {
    public final CopyOnWriteArraySet<OnMapClickListener> clickListeners = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<OnMapLongClickListener> longClickListeners = new CopyOnWriteArraySet<>();

    public void addOnMapClickListener(OnMapClickListener l) { clickListeners.add(l); }
    public void removeOnMapClickListener(OnMapClickListener l) { clickListeners.remove(l); }
    public void addOnMapLongClickListener(OnMapLongClickListener l) { longClickListeners.add(l); }
    public void removeOnMapLongClickListener(OnMapLongClickListener l) { longClickListeners.remove(l); }
}
