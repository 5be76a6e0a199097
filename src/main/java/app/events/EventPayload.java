package app.events;

/** An event's data addressed to one view. */
public final class EventPayload {
    public final int viewId;
    public final Object data;

    public EventPayload(int viewId, Object data) {
        this.viewId = viewId;
        this.data = data;
    }
}
