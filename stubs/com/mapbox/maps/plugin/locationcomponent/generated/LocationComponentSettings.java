// Stand-in for the Mapbox map plugins (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.plugin.locationcomponent.generated;

import com.mapbox.maps.plugin.LocationPuck2D;

public class LocationComponentSettings {
    private boolean enabled, pulsingEnabled;
    private int pulsingColor;
    private LocationPuck2D locationPuck;

    public boolean getEnabled() { return enabled; }
    public void setEnabled(boolean v) { enabled = v; }
    public boolean getPulsingEnabled() { return pulsingEnabled; }
    public void setPulsingEnabled(boolean v) { pulsingEnabled = v; }
    public int getPulsingColor() { return pulsingColor; }
    public void setPulsingColor(int v) { pulsingColor = v; }
    public LocationPuck2D getLocationPuck() { return locationPuck; }
    public void setLocationPuck(LocationPuck2D v) { locationPuck = v; }
}
