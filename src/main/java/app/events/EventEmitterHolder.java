package app.events;

/** Holds the dispatcher a view sends its events through. */
public final class EventEmitterHolder {
    public final EventDispatcher eventDispatcher;

    public EventEmitterHolder(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
