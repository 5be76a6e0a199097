// Stand-in for Play services location (outside code that can't be had here); only the members this project calls.
package com.google.android.gms.location;

import android.os.WorkSource;

/** An immutable location request, built by k_2 (see its field letters). */
public final class LocationRequest {
    public final int priority, maxUpdates, granularity, throttleBehavior;
    public final long intervalMillis, minUpdateIntervalMillis, maxUpdateDelayMillis, durationMillis, maxUpdateAgeMillis;
    public final float minUpdateDistanceMeters;
    public final boolean waitForAccurateLocation, bypass;
    public final WorkSource workSource;
    public final String moduleId;
    public final Object impersonation;

    LocationRequest(k_2 b) {
        priority = b.a;
        intervalMillis = b.b;
        minUpdateIntervalMillis = b.c == -1L ? b.b : Math.min(b.c, b.b);
        maxUpdateDelayMillis = Math.max(b.d, b.b);
        durationMillis = b.e;
        maxUpdates = b.f;
        minUpdateDistanceMeters = b.g;
        waitForAccurateLocation = b.h;
        maxUpdateAgeMillis = b.i == -1L ? b.b : b.i;
        granularity = b.j;
        throttleBehavior = b.k;
        workSource = b.l;
        bypass = b.m;
        moduleId = b.n;
        impersonation = b.o;
    }
}
