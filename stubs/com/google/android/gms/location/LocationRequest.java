// Stand-in for Play services location (outside code that can't be had here); only the members this project calls.
package com.google.android.gms.location;

/** An immutable location request, built by k_2 (see its field letters). */
public final class LocationRequest {
    public final int priority, granularity;
    public final long intervalMillis, minUpdateIntervalMillis, durationMillis;
    public final boolean waitForAccurateLocation;

    LocationRequest(k_2 b) {
        priority = b.a;
        intervalMillis = b.b;
        minUpdateIntervalMillis = b.c == -1L ? b.b : Math.min(b.c, b.b);
        durationMillis = b.e;
        waitForAccurateLocation = b.h;
        granularity = b.j;
    }
}
