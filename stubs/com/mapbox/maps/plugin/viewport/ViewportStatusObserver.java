// Stand-in for the Mapbox map plugins (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.plugin.viewport;

import com.mapbox.maps.plugin.viewport.data.ViewportStatusChangeReason;

public interface ViewportStatusObserver {
    void onViewportStatusChanged(ViewportStatus from, ViewportStatus to, ViewportStatusChangeReason reason);
}
