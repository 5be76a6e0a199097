/*
 * Queues frame callbacks by type and runs them from one Choreographer frame callback, draining the
 * queues in FrameCallbackType order. The posted flag keeps at most one Choreographer callback
 * pending. doFrame clears that flag, and posts again only if callbacks were queued while it ran,
 * so those wait for a later frame.
 */
package app.choreographer;

import android.view.Choreographer;
import java.util.ArrayDeque;

/** Runs frame callbacks queued by type, in type order, on the UI thread's next frame; null until the React instance starts. */
public final class FrameChoreographer {
    public static FrameChoreographer instance;

    /**
     * One FIFO queue per FrameCallbackType, indexed by ordinal. The array is also the lock for the
     * queues and for posted.
     */
    private final ArrayDeque<Choreographer.FrameCallback>[] queues;
    private boolean posted;

    @SuppressWarnings("unchecked")
    public FrameChoreographer() {
        queues = new ArrayDeque[FrameCallbackType.values().length];
        for (int i = 0; i < queues.length; i++) queues[i] = new ArrayDeque<>();
    }

    public static synchronized void initialize() {
        if (instance == null) instance = new FrameChoreographer();
    }

    /** Called on the UI thread. */
    public void postFrameCallback(FrameCallbackType type, Choreographer.FrameCallback callback) {
        synchronized (queues) {
            queues[type.ordinal()].add(callback);
            // A Choreographer callback is already pending and will drain this queue.
            if (posted) return;
            posted = true;
        }
        Choreographer.getInstance().postFrameCallback(this::doFrame);
    }

    private void doFrame(long frameTimeNanos) {
        for (ArrayDeque<Choreographer.FrameCallback> queue : queues) {
            Choreographer.FrameCallback[] callbacks;
            synchronized (queues) {
                // Snapshot and clear, then run outside the lock; a callback that queues more adds
                // to the cleared queue, and those run next frame.
                callbacks = queue.toArray(new Choreographer.FrameCallback[0]);
                queue.clear();
            }
            for (Choreographer.FrameCallback cb : callbacks) cb.doFrame(frameTimeNanos);
        }
        synchronized (queues) {
            posted = false;
            for (ArrayDeque<Choreographer.FrameCallback> queue : queues) {
                if (!queue.isEmpty()) {
                    posted = true;
                    Choreographer.getInstance().postFrameCallback(this::doFrame);
                    break;
                }
            }
        }
    }
}
