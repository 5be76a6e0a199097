// Stand-in for Play services location (outside code that can't be had here); only the members this project calls.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

/** A request sent to the location service as a parcel; it carries no fields of its own. */
public final class m_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
