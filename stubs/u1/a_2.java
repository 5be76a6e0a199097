// Stand-in for Play services location internals (outside code that can't be had here); only the members this project calls.
package u1;

import android.location.Location;
import android.os.Binder;
import android.os.Parcel;
import androidx.emoji2.text.f_2;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.i_2;

/** Registration of a held location listener; the service delivers locations to it (code 1: a typed Location list).
 * Kind 7 is single-shot: the holder is cleared at the first delivery. */
public final class a_2 extends Binder {
    private final f_2 holder;
    private final int kind;

    public a_2(f_2 holder, int kind, K3.k_2 source) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) return false;
        LocationResult result = new LocationResult(data.createTypedArrayList(Location.CREATOR));
        Object listener = holder.b;
        if (kind == 7) {
            holder.b = null;
            holder.c = null;
        }
        if (listener != null) holder.a.execute(() -> ((i_2) listener).onLocationResult(result));
        return true;
    }
}
