package app.events;

import app.dispatch.TaskRunner;
import app.dispatch2.DispatchRunnable;
import com.facebook.react.bridge.UiThreadUtil;
import dispatch.EventQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/** Collects view events and sends them to JS in one batch per frame, on the JS queue. */
public class EventDispatcher2 implements EventQueue {
    public static final Comparator<DispatchableEvent> EVENT_COMPARATOR = (a, b) -> {
        if (a == null && b == null) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return Long.compare(a.timestampMs, b.timestampMs);
    };

    public final DispatchScheduler frameCallback = new DispatchScheduler(this);
    public final AtomicInteger scheduledCount = new AtomicInteger();
    public volatile boolean dispatchScheduled;
    public final Object lock = new Object();
    public DispatchableEvent[] events = new DispatchableEvent[16];
    public int eventsCount;
    public final HashMap<Long, Integer> eventIndices = new HashMap<>();
    public final EventReceiver eventEmitter;
    public final ArrayList<Object> listeners = new ArrayList<>();
    private final Executor jsQueue;

    public EventDispatcher2(EventReceiver eventEmitter, Executor jsQueue) {
        this.eventEmitter = eventEmitter;
        this.jsQueue = jsQueue;
    }

    /** Adds the event to the batch the frame callback sends, and has the frame callback posted. */
    @Override
    public void dispatchEvent(DispatchableEvent event) {
        synchronized (lock) {
            if (eventsCount == events.length) events = Arrays.copyOf(events, 2 * events.length);
            events[eventsCount++] = event;
        }
        UiThreadUtil.runOnUiThread(new TaskRunner(8, frameCallback));
    }

    /** Called on each frame: schedules one dispatch of the batch on the JS queue. */
    void onFrame() {
        if (!dispatchScheduled) {
            dispatchScheduled = true;
            jsQueue.execute(new DispatchRunnable(2, this));
        }
    }
}
