/*
 * Ties React host lifecycle events to either a location module or an intent module, chosen by
 * type. For the location module it stops the tracker's updates on destroy and restarts them on
 * resume. For the intent module, the first resume answers every queued initial-URL promise and
 * unregisters the listener. Each callback casts module to the class its type implies, so a
 * mismatched pair fails with ClassCastException only when an event arrives.
 */
package app.callbacks;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.intent.IntentModule;
import com.quarizo.telrinex.modules.TELRINEXLocationModule;

import java.util.Iterator;

public final class LifecycleListener implements LifecycleEventListener {
    // 0: location module, otherwise: intent module
    public final int type;
    public final ReactContextBaseJavaModule module;

    public LifecycleListener(ReactContextBaseJavaModule module, int type) {
        this.type = type;
        this.module = module;
    }

    private final void handleDefaultPause() {
    }

    private final void handleDefaultDestroy() {
    }

    @Override // com.facebook.react.bridge.LifecycleEventListener
    public final void onHostDestroy() {
        // Only type 0 acts here; an intent listener ignores destroy.
        switch (this.type) {
            case 0:
                location.LocationTracker tracker = ((TELRINEXLocationModule) this.module).locationManager;
                if (tracker != null) {
                    engine.UpdateSource updateSource = tracker.updateSource;
                    if (updateSource != null) {
                        // isListening is cleared only when there was an update source to detach
                        // from.
                        updateSource.removeUpdates(tracker);
                        tracker.isListening = false;
                    }
                    // A status of -1000 fails the positive-status check in onHostResume, so a
                    // destroyed tracker is not restarted: after destroy the status is -1000, the
                    // check is false and startUpdates is skipped.
                    tracker.status = -1000;
                }
                break;
        }
    }

    @Override // com.facebook.react.bridge.LifecycleEventListener
    public final void onHostPause() {
        switch (this.type) {
            case 0:
                location.LocationTracker tracker = ((TELRINEXLocationModule) this.module).locationManager;
                break;
        }
    }

    @Override // com.facebook.react.bridge.LifecycleEventListener
    public final void onHostResume() {
        switch (this.type) {
            case 0:
                TELRINEXLocationModule locationModule = (TELRINEXLocationModule) this.module;
                // Updates restart only when the module is enabled and the tracker exists with a
                // status above zero.
                if (locationModule.isEnabled) {
                    location.LocationTracker tracker = locationModule.locationManager;
                    if (tracker != null && tracker.status > 0) {
                        tracker.startUpdates();
                    }
                }
                break;
            default:
                ReactContextBaseJavaModule reactModule = this.module;
                ((IntentModule) reactModule).getReactApplicationContext().removeLifecycleEventListener(this);
                IntentModule intentModule = (IntentModule) reactModule;
                // Resolve the promises that waited for the initial URL
                synchronized (intentModule) {
                    // Under the module's lock, each queued promise is answered through
                    // getInitialURL; the listener field is then nulled and the list emptied, so
                    // none of these promises is answered twice.
                    Iterator it = intentModule.pendingOpenURLPromises.iterator();
                    while (it.hasNext()) {
                        intentModule.getInitialURL((Promise) it.next());
                    }
                    intentModule.initialURLListener = null;
                    intentModule.pendingOpenURLPromises.clear();
                }
                break;
        }
    }
}
