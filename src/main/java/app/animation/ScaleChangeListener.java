package app.animation;

import android.animation.ValueAnimator;

/** Keeps the handler's animator duration scale up to date. */
public final class ScaleChangeListener implements ValueAnimator.DurationScaleChangeListener {
    private final AnimationFrameHandler handler;

    public ScaleChangeListener(AnimationFrameHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onChanged(float scale) {
        handler.durationScale = scale;
    }
}
