package app.events;

/** A source of events that an adapter exposes. */
public interface EventSource {
}
