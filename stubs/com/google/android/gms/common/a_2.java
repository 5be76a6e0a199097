// Stand-in for Play services common (outside code that can't be had here); only the members this project calls.
package com.google.android.gms.common;

import android.app.PendingIntent;

/** Connection result: j = status code (0 success), k = the pending intent that resolves the failure, if any. */
public final class a_2 {
    public final int j;
    public final PendingIntent k;

    public a_2(int statusCode) {
        this(statusCode, null);
    }

    public a_2(int statusCode, PendingIntent resolution) {
        this.j = statusCode;
        this.k = resolution;
    }

    public boolean a() {
        return j == 0;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + j + ", resolution=" + k + "}";
    }
}
