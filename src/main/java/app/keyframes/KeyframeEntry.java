package app.keyframes;

import android.animation.TimeInterpolator;

/** One keyframe; without an interpolator it holds a fixed value. */
public class KeyframeEntry {
    public final TimeInterpolator interpolator;

    public KeyframeEntry(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public boolean isStatic() {
        return interpolator == null;
    }
}
