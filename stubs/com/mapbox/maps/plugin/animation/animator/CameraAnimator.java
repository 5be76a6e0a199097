// Stand-in for the Mapbox map plugins (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.plugin.animation.animator;

public class CameraAnimator {
    /** The camera property this animator drives, e.g. "zoom". */
    public String type;
}
