/*
 * Registers itself with an UpdateSource and passes each location fix on to every listener in its
 * set. startUpdates hands the minDisplacement threshold to the source and then marks the tracker
 * as listening.
 */
package location;

import android.location.Location;
import android.location.LocationListener;
import engine.UpdateSource;
import java.util.concurrent.CopyOnWriteArraySet;

/** Tracks the device location for its listeners; status > 0 means it should run, -1000 that the host is gone. */
public class LocationTracker implements LocationListener {
    public UpdateSource updateSource;
    public boolean isListening;
    public int status;
    public float minDisplacement;
    /**
     * Copy-on-write set: listeners can be added or removed while a fix is being delivered, each
     * delivery walks a snapshot, and duplicates are ignored.
     */
    public final CopyOnWriteArraySet<LocationUpdateListener> listeners = new CopyOnWriteArraySet<>();

    public LocationTracker(UpdateSource updateSource) {
        this.updateSource = updateSource;
    }

    public void startUpdates() {
        // minDisplacement must be set before this call; later changes reach the source only when
        // startUpdates runs again.
        updateSource.requestUpdates(this, minDisplacement);
        isListening = true;
    }

    @Override
    public void onLocationChanged(Location location) {
        for (LocationUpdateListener l : listeners) l.onLocationUpdate(location);
    }
}
