/*
 * An immutable latitude and longitude pair, used as a bounding-box corner.
 */
package app.tag;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
