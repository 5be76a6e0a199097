/*
 * The lifecycle callbacks record whether the tracked activity started again and whether it was
 * destroyed. The pause callback checks both and queues the stop at most once, through
 * ActivityRecreation's reflection handles.
 */
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches one activity while it is recreated through the activity thread. When it pauses after
 * it was destroyed without being started again, performStop is queued for its token so that
 * onStop is delivered.
 */
public final class RecreationTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Compared with the paused activity's token, and cleared once the stop is queued.
     */
    public Object trackedInstance;
    private Activity activity;
    /**
     * Kept because the activity reference is dropped on destroy, yet later pauses must still be
     * matched.
     */
    private final int activityHash;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;

    public RecreationTracker(Activity activity) {
        this.activity = activity;
        this.activityHash = activity.hashCode();
    }

    @Override public void onActivityCreated(Activity a, Bundle state) {}

    @Override
    public void onActivityStarted(Activity a) {
        if (activity == a) started = true;
    }

    @Override public void onActivityResumed(Activity a) {}

    @Override
    public void onActivityPaused(Activity a) {
        if (destroyed && !stopQueued && !started && queueStop(a)) {
            stopQueued = true;
            trackedInstance = null;
        }
    }

    @Override public void onActivityStopped(Activity a) {}

    @Override public void onActivitySaveInstanceState(Activity a, Bundle state) {}

    @Override
    public void onActivityDestroyed(Activity a) {
        if (activity == a) {
            // Dropping the reference keeps the destroyed activity from being held by this tracker.
            activity = null;
            destroyed = true;
        }
    }

    private boolean queueStop(Activity a) {
        try {
            Object token = ActivityRecreation.tokenField.get(a);
            // Only an activity whose token equals trackedInstance and whose hash matches the
            // original one gets the stop.
            if (token != trackedInstance || a.hashCode() != activityHash) return false;
            Object thread = ActivityRecreation.mainThreadField.get(a);
            ActivityRecreation.mainHandler.postAtFrontOfQueue(new TaskRunnable(token, 2, thread));
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
