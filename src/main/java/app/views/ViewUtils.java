package app.views;

import androidx.lifecycle.Lifecycle;

public final class ViewUtils {
    /** A destroyed lifecycle counts as finished. */
    public static boolean isFinished(Lifecycle.State state) {
        return state == Lifecycle.State.DESTROYED;
    }
}
