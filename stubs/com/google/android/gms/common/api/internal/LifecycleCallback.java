// Stand-in for Play services common (outside code that can't be had here); only the members this project calls.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Fragment;

/** Callback bound to a lifecycle host fragment: i = the host, a() = the host's activity. */
public abstract class LifecycleCallback {
    public final Object i;

    protected LifecycleCallback(Object host) {
        this.i = host;
    }

    public Activity a() {
        return ((Fragment) i).getActivity();
    }
}
