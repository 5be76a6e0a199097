/*
 * Stateless singleton. Method a logs the event's name with a note that the React instance isn't
 * ready and drops the event, while b, c and d ignore their arguments.
 */
package app.events;

import logging.LogUtil;

import com.facebook.react.uimanager.events.EventDispatcher;
import com.swmansion.reanimated.NodesManager;

/**
 * An EventDispatcher that drops every event it receives, logging each one.
 */
public final class BlackHoleEventDispatcher implements EventDispatcher {

  /**
   * One shared object is enough because the class has no instance fields.
   */
  public static final BlackHoleEventDispatcher INSTANCE = new BlackHoleEventDispatcher();

  @Override
  public void a(DispatchableEvent event) {
    LogUtil.log(
        "BlackHoleEventDispatcher",
        "Trying to emit event to JS, but the React instance isn't ready. Event: "
            + event.getEventName());
  }

  @Override
  public void b(EventDispatchListener eventDispatchListener) {}

  @Override
  public void c(NodesManager nodesManager) {}

  @Override
  public void d() {}
}
