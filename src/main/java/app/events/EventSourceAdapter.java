package app.events;

/** Wraps an event source built on demand. */
public final class EventSourceAdapter {
    public final EventSource source;

    public EventSourceAdapter(EventSource source) {
        this.source = source;
    }
}
