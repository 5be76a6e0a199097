/*
 * An interface for a sink that accepts DispatchableEvent objects.
 */
package dispatch;

import app.events.DispatchableEvent;

public interface EventQueue {
    void dispatchEvent(DispatchableEvent event);
}
