// Stand-in for Play services location internals (outside code that can't be had here); only the members this project calls.
package G3;

import android.location.Location;
import android.os.Binder;
import android.os.Parcel;

/** Binder the service calls back with the current location (code 1: flag, Location); it completes the task source. */
public final class o_2 extends Binder {
    private final K3.k_2 source;

    public o_2(int kind, K3.k_2 source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) return false;
        data.enforceInterface("com.google.android.gms.location.internal.ILocationCallback");
        Location location = data.readInt() != 0 ? Location.CREATOR.createFromParcel(data) : null;
        if (source != null) source.trySetResult(location);
        return true;
    }
}
