package app.choreographer;

/** The queues of frame callbacks, run in this order on each frame. */
public enum FrameCallbackType {
    TIMERS_EVENTS
}
