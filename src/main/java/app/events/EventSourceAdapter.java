package app.events;

/** Wraps an event source built on demand. */
public final class EventSourceAdapter {
    public EventSourceAdapter(EventSource source) {
    }
}
