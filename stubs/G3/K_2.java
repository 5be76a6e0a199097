// Stand-in for Play services location internals (outside code that can't be had here); only the members this project calls.
package G3;

import android.os.IBinder;

/** Proxy of the location manager service. */
public final class K_2 extends E3.a_2 {
    public K_2(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
