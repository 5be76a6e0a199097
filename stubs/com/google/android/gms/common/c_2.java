// Stand-in for Play services common (outside code that can't be had here); only the members this project calls.
package com.google.android.gms.common;

/** A feature a Play service offers: i = name, a() = version. */
public final class c_2 {
    public final String i;
    private final long version;

    public c_2(String name, long version) {
        this.i = name;
        this.version = version;
    }

    public long a() {
        return version;
    }
}
