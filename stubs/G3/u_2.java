// Stand-in for Play services location internals (outside code that can't be had here); only the members this project calls.
package G3;

import com.google.android.gms.common.c_2;
import com.google.android.gms.location.LocationRequest;
import android.os.Parcel;
import android.os.RemoteException;

/** Client connected to the location service: j() its features (null when unknown), q() the service proxy,
 * A(listener, request, source) registers for location updates. */
public class u_2 {
    private final c_2[] features;
    private final Object service;

    public u_2(c_2[] features, Object service) {
        this.features = features;
        this.service = service;
    }

    public c_2[] j() {
        return features;
    }

    public Object q() {
        return service;
    }

    /** Sends the listener's registration to the service (code 88); a refusal fails the source. */
    public void A(u1.a_2 listener, LocationRequest request, K3.k_2 source) {
        E3.a_2 service = (E3.a_2) q();
        Parcel data = service.c();
        k_2.d(data, listener);
        try {
            service.d(data, 88).recycle();
        } catch (RemoteException | RuntimeException e) {
            source.trySetException(e);
            return;
        }
        source.trySetResult(null);
    }
}
