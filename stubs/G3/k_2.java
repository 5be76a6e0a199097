// Stand-in for Play services location internals (outside code that can't be had here); only the members this project calls.
package G3;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes call arguments: a parcelable behind a presence flag, and a binder. */
public final class k_2 {
    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void d(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
