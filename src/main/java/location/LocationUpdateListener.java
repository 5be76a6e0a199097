package location;

import android.location.Location;
import app.callbacks.LocationModuleRef;

public interface LocationUpdateListener {
    /** A module reference passes the fix on to its module. */
    default void onLocationUpdate(Location location) {
        if (this instanceof LocationModuleRef) ((LocationModuleRef) this).module.onLocationUpdate(location);
    }
}
