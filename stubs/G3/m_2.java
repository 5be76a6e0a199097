// Stand-in for Play services location internals (outside code that can't be had here); only the members this project calls.
package G3;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.i_2;

/** Location callback that completes the task source with the first location it gets. */
public final class m_2 extends i_2 {
    private final K3.k_2 source;

    public m_2(u_2 client, int kind, K3.k_2 source) {
        this.source = source;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        if (source != null) source.trySetResult(result == null ? null : result.getLastLocation());
    }
}
