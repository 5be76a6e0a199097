// Stand-in for Play services location (outside code that can't be had here); only the members this project calls.
package com.google.android.gms.location;

import android.os.WorkSource;

/** LocationRequest builder: a priority, b interval, c min update interval (-1 = the interval), d max update delay,
 * e duration, f max updates, g min update distance, h wait for accurate location, i max update age, j granularity,
 * k throttle behaviour, l work source, m bypass, n module id, o impersonation. */
public final class k_2 {
    public int a = 102;
    public long b;
    public long c = -1L;
    public long d;
    public long e = Long.MAX_VALUE;
    public int f = Integer.MAX_VALUE;
    public float g;
    public boolean h = true;
    public long i = -1L;
    public int j;
    public int k;
    public WorkSource l;
    public boolean m;
    public String n;
    public Object o;

    /** Max update age: 0 or more, or -1 for "the interval". */
    public k_2 b(long maxUpdateAgeMillis) {
        w3.v_2.a("maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE",
                maxUpdateAgeMillis == -1L || maxUpdateAgeMillis >= 0L);
        i = maxUpdateAgeMillis;
        return this;
    }

    /** Throttle behaviour 0, 1 or 2. */
    public k_2 c(int throttleBehavior) {
        w3.v_2.c(throttleBehavior >= 0 && throttleBehavior <= 2,
                "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", throttleBehavior);
        k = throttleBehavior;
        return this;
    }

    public LocationRequest a() {
        return new LocationRequest(this);
    }
}
