/*
 * Single callback taking an event's target ids, name, params and delivery flags.
 */
package app.events;

import com.facebook.react.bridge.WritableMap;

public interface EventReceiver {
    void receiveEvent(int surfaceId, int viewTag, String eventName, boolean canCoalesce, WritableMap params, int category, boolean synchronous);
}
