// Stand-in for Play services location (outside code that can't be had here); only the members this project calls.
package com.google.android.gms.location;

/** Location callback: both deliveries are ignored unless overridden. */
public abstract class i_2 {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
