package app.mapactions;

import app.mapview.MapView2;

/** An action queued until the map view exists. */
public interface PendingMapAction {
    Runnable bind(MapView2 view);
}
