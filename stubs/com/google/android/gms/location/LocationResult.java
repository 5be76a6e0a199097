// Stand-in for Play services location (outside code that can't be had here); only the members this project calls.
package com.google.android.gms.location;

import android.location.Location;
import java.util.List;

/** The locations of one delivery, oldest first. */
public final class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
