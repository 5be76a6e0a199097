package app.animation;

import android.view.Choreographer;

/** A frame callback that runs its runnable on each frame it is posted for. */
public final class FrameCallbackRunner implements Choreographer.FrameCallback {
    private final Runnable runnable;

    public FrameCallbackRunner(int kind, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
