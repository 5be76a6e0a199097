// Stand-in for the Mapbox map plugins (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.plugin.gestures.generated;

public class GesturesSettings {
    private boolean rotateEnabled = true, pitchEnabled = true, scrollEnabled = true, pinchToZoomEnabled = true;

    public boolean getRotateEnabled() { return rotateEnabled; }
    public void setRotateEnabled(boolean v) { rotateEnabled = v; }
    public boolean getPitchEnabled() { return pitchEnabled; }
    public void setPitchEnabled(boolean v) { pitchEnabled = v; }
    public boolean getScrollEnabled() { return scrollEnabled; }
    public void setScrollEnabled(boolean v) { scrollEnabled = v; }
    public boolean getPinchToZoomEnabled() { return pinchToZoomEnabled; }
    public void setPinchToZoomEnabled(boolean v) { pinchToZoomEnabled = v; }
}
