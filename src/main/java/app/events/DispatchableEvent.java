/*
 * Base of a view event. Each instance gets a process-wide unique ID and an uptime timestamp when
 * it is built; dispatchModern sends its name and data for its surface and view to an
 * EventReceiver.
 */
package app.events;

import android.os.SystemClock;
import com.facebook.react.bridge.WritableMap;
import java.util.concurrent.atomic.AtomicInteger;

/** An event for a view, sent to JS through an event emitter. */
public abstract class DispatchableEvent {
    private static final AtomicInteger nextId = new AtomicInteger();

    private final int uniqueID = nextId.getAndIncrement();
    public final int surfaceId;
    public final int viewTag;
    /**
     * Uptime in milliseconds, which stops during deep sleep; EVENT_COMPARATOR orders events by it.
     */
    public final long timestampMs = SystemClock.uptimeMillis();

    protected DispatchableEvent(int surfaceId, int viewTag) {
        this.surfaceId = surfaceId;
        this.viewTag = viewTag;
    }

    public abstract String getEventName();

    protected WritableMap getEventData() {
        return null;
    }

    public int getUniqueID() {
        return uniqueID;
    }

    public void dispatchModern(EventReceiver emitter) {
        emitter.receiveEvent(surfaceId, viewTag, getEventName(), false, getEventData(), 2, false);
    }

    public void dispose() {
    }
}
