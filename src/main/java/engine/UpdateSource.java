package engine;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import app.locationengine.LocationResultCallback;
import app.locationengine.LocationUpdate;
import java.util.Collections;
import location.LocationTracker;

/** The device's GPS fixes; requests throw SecurityException without the location permission. */
public class UpdateSource {
    private final LocationManager manager;

    public UpdateSource(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void requestUpdates(LocationTracker tracker, float minDistance) {
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, minDistance, tracker, Looper.getMainLooper());
    }

    public void removeUpdates(LocationTracker tracker) {
        manager.removeUpdates(tracker);
    }

    /** Hands the last GPS fix (none if unknown) to the callback, or the SecurityException without permission. */
    public void getLastLocation(LocationResultCallback callback) {
        Location last;
        try {
            last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(new LocationUpdate(new LocationUpdate.Result(last == null ? Collections.emptyList() : Collections.singletonList(last))));
    }
}
