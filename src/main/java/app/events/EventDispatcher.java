package app.events;

/** Sends view events to their listeners. */
public interface EventDispatcher {
    void dispatch(EventPayload payload);

    default void dispatch(int viewId, Object data) {
        dispatch(new EventPayload(viewId, data));
    }
}
