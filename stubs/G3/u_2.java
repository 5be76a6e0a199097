// Stand-in for Play services location internals (outside code that can't be had here); only the members this project calls.
package G3;

import com.google.android.gms.common.c_2;
import com.google.android.gms.location.LocationRequest;
import java.util.LinkedHashMap;
import java.util.Map;

/** Client connected to the location service: j() its features (null when unknown), q() the service proxy,
 * A(listener, request, source) registers for location updates. */
public class u_2 {
    private final c_2[] features;
    private final Object service;
    private final Map<u1.a_2, LocationRequest> registrations = new LinkedHashMap<>();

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

    public void A(u1.a_2 listener, LocationRequest request, K3.k_2 source) {
        synchronized (registrations) {
            registrations.put(listener, request);
        }
        source.trySetResult(null);
    }
}
