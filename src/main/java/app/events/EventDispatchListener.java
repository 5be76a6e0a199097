package app.events;

/**
 * Listener for dispatched {@link DispatchableEvent}s.
 */
public interface EventDispatchListener {

  /**
   * Called when the given event is dispatched.
   */
  void onEventDispatch(DispatchableEvent event);
}
