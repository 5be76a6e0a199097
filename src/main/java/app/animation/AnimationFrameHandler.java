/*
 * Per-thread state for spring motions: the running SpringMotion list, delayed start times per
 * motion, a dirty flag, the duration scale (1 until ScaleChangeListener overwrites it) and the
 * frame Runnable.
 */
package app.animation;

import android.view.Choreographer;
import app.dispatch.TaskRunner;
import java.util.ArrayList;
import java.util.HashMap;

/** Steps the running spring animations of one looper thread on each Choreographer frame. */
public final class AnimationFrameHandler {
    public final Ref<AnimationFrameHandler> source = new Ref<>(this);
    public final ArrayList<SpringMotion> animations = new ArrayList<>();
    public final HashMap<SpringMotion, Long> delayedStartTimes = new HashMap<>();
    public boolean listDirty;
    public final ScaleListenerRef scaleListenerHolder = new ScaleListenerRef();
    /**
     * Choreographer.getInstance is per thread and throws when the thread has no Looper, so this
     * handler must be built on a looper thread.
     */
    public final Ref<Choreographer> choreographerHolder = new Ref<>(Choreographer.getInstance());
    public final Runnable frameRunner = new TaskRunner(18, this);
    public float durationScale = 1f;

    public static final class Ref<T> {
        public final T j;

        Ref(T j) {
            this.j = j;
        }
    }

    public static final class ScaleListenerRef {
        public ScaleChangeListener listener;
    }
}
