package app.events;

/**
 * Decides whether an event is accepted.
 */
public interface EventFilter {
    /**
     * Returns {@code true} if the event with the given values is accepted, {@code false} otherwise.
     */
    boolean accepts(int type, String appId);
}
