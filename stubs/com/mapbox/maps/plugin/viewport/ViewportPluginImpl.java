// Stand-in for the Mapbox map plugins (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.plugin.viewport;

import com.mapbox.maps.plugin.viewport.data.ViewportStatusChangeReason;

public class ViewportPluginImpl {
    public static void a(ViewportStatusObserver observer, ViewportStatus from, ViewportStatus to, ViewportStatusChangeReason reason) {
        observer.onViewportStatusChanged(from, to, reason);
    }
}
