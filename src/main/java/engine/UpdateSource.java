package engine;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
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

    public Location getLastLocation() {
        return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }
}
