/*
 * Bridges location updates to JavaScript. start and stop attach and detach this module's listener
 * on a tracker that is built lazily. Each update goes through onLocationUpdate, which throttles
 * it, may override the bearing and emits the fix as JSON.
 */
package com.quarizo.telrinex.modules;

import android.location.Location;
import android.os.SystemClock;
import app.callbacks.LifecycleListener;
import app.callbacks.LocationModuleRef;
import app.delegates.DelegateHolder;
import app.dispatch.MapBridgeAdapter;
import app.wrapper.DelegatingHandler;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.quarizo.telrinex.NativeTELRINEXLocationModuleSpec;
import engine.UpdateSource;
import location.LocationTracker;

public class TELRINEXLocationModule extends NativeTELRINEXLocationModuleSpec {
    public LocationTracker locationManager;
    public boolean isEnabled;
    private final LocationModuleRef listener = new LocationModuleRef(this);
    /**
     * Zero until it is set, which lets every update through.
     */
    private long throttleMs;
    /**
     * -1 means nothing has been emitted yet, so the first fix is never throttled.
     */
    private long lastEmit = -1;
    /**
     * NaN means there is no simulated heading; any other value replaces the bearing of each later
     * fix.
     */
    private double simulatedHeading = Double.NaN;

    public TELRINEXLocationModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addLifecycleEventListener(new LifecycleListener(this, 0));
    }

    private LocationTracker tracker() {
        if (locationManager == null) locationManager = new LocationTracker(new UpdateSource(getReactApplicationContext()));
        return locationManager;
    }

    /** The argument is not used: updates run until stop(). */
    @Override
    public void start(double updateCount) {
        isEnabled = true;
        LocationTracker t = tracker();
        t.listeners.add(listener);
        t.status = 1;
        t.startUpdates();
    }

    @Override
    public void stop() {
        isEnabled = false;
        LocationTracker t = locationManager;
        // A stop before any start finds no tracker and does nothing.
        if (t == null) return;
        if (t.updateSource != null) t.updateSource.removeUpdates(t);
        t.isListening = false;
        t.status = 0;
        t.listeners.remove(listener);
    }

    @Override
    public void setMinDisplacement(double minDisplacement) {
        LocationTracker t = tracker();
        t.minDisplacement = (float) minDisplacement;
        // A running tracker is re-registered so the new displacement takes effect, while an idle
        // one just keeps the value for the next start.
        if (t.isListening) {
            t.updateSource.removeUpdates(t);
            t.startUpdates();
        }
    }

    /** Android has no "always" location authorisation, so there is nothing to request. */
    @Override
    public void setRequestsAlwaysUse(boolean alwaysUse) {
    }

    /** Later events report this heading. */
    @Override
    public void simulateHeading(double heading, double accuracy) {
        simulatedHeading = heading;
    }

    @Override
    public void setLocationEventThrottle(double locationEventThrottle) {
        // The cast truncates, so 250.7 ms becomes 250.
        throttleMs = (long) locationEventThrottle;
    }

    /** Resolves with the last fix as the location event payload, null without one; rejects without permission. */
    @Override
    public void getLastKnownLocation(Promise promise) {
        tracker().updateSource.getLastLocation(new DelegatingHandler(0, new DelegateHolder(0, promise)));
    }

    /** Emits the fix unless one was emitted within the throttle interval. */
    public void onLocationUpdate(Location location) {
        long now = SystemClock.elapsedRealtime();
        // With a 1000 ms throttle and a last emit at 5000, a fix at 5600 is dropped and lastEmit
        // stays 5000. The next fix, at 6000, is then sent.
        if (mEventEmitterCallback == null || (lastEmit >= 0 && now - lastEmit < throttleMs)) return;
        lastEmit = now;
        if (!Double.isNaN(simulatedHeading)) {
            // The copy keeps the caller's Location unchanged.
            location = new Location(location);
            location.setBearing((float) simulatedHeading);
        }
        emitOnLocationUpdate(new MapBridgeAdapter(location).toJson());
    }
}
