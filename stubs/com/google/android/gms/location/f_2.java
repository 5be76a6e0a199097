// Stand-in for Play services location (outside code that can't be had here); only the members this project calls.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

/** Current-location request: i max update age, j granularity, k priority, l duration (ms), m bypass,
 * n throttle behaviour, o work source, p module id. */
public final class f_2 implements Parcelable {
    public long i = Long.MAX_VALUE;
    public int j;
    public int k = 102;
    public long l = Long.MAX_VALUE;
    public boolean m;
    public int n;
    public WorkSource o;
    public String p;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(i);
        dest.writeInt(j);
        dest.writeInt(k);
        dest.writeLong(l);
        dest.writeInt(m ? 1 : 0);
        dest.writeInt(n);
        dest.writeParcelable(o, flags);
        dest.writeString(p);
    }
}
