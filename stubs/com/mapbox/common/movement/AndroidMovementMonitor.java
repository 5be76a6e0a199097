// Stand-in for the Mapbox common SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.common.movement;

import com.mapbox.common.MovementInfo;
import com.mapbox.common.MovementModeObserver;

public class AndroidMovementMonitor {
    public static void a(MovementModeObserver observer, MovementInfo info) {
        observer.onMovementModeChanged(info);
    }
}
