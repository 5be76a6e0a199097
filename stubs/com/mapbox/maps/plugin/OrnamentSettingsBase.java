// Stand-in for the Mapbox map plugins (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.plugin;

/** Margins, position and enabled flag shared by the logo, attribution and scale bar settings. */
public class OrnamentSettingsBase {
    private float marginLeft, marginTop, marginRight, marginBottom;
    private int position;
    private boolean enabled = true;

    public float getMarginLeft() { return marginLeft; }
    public void setMarginLeft(float v) { marginLeft = v; }
    public float getMarginTop() { return marginTop; }
    public void setMarginTop(float v) { marginTop = v; }
    public float getMarginRight() { return marginRight; }
    public void setMarginRight(float v) { marginRight = v; }
    public float getMarginBottom() { return marginBottom; }
    public void setMarginBottom(float v) { marginBottom = v; }
    public int getPosition() { return position; }
    public void setPosition(int v) { position = v; }
    public boolean getEnabled() { return enabled; }
    public void setEnabled(boolean v) { enabled = v; }
}
