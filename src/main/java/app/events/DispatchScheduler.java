/*
 * Frame callback for an EventDispatcher2. Each frame it reposts itself to the TIMERS_EVENTS queue
 * unless shouldStop is set, then calls the dispatcher's onFrame.
 */
package app.events;

import android.view.Choreographer;
import app.choreographer.FrameCallbackType;
import app.choreographer.FrameChoreographer;

/** The frame callback of an event dispatcher: reposts itself each frame until stopped. */
public final class DispatchScheduler implements Choreographer.FrameCallback {
    public final EventDispatcher2 dispatcher;
    public volatile boolean scheduled;
    public volatile boolean shouldStop;

    public DispatchScheduler(EventDispatcher2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (shouldStop) {
            scheduled = false;
        } else {
            // Reposted before onFrame runs; FrameChoreographer runs it on the next frame, not this
            // one.
            FrameChoreographer.instance.postFrameCallback(FrameCallbackType.TIMERS_EVENTS, this);
        }
        dispatcher.onFrame();
    }
}
