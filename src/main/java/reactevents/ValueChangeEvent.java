/*
 * Carries a value and two flags from a native view to JS under the event name topValueChange.
 * getEventData sends each flag as 1 or 0, and coalescingKey is kept exactly as passed in.
 */
package reactevents;

import app.events.DispatchableEvent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/** A view's value in [0, 1] with two flags; coalescingKey is 1 at 0, 2 at 1 and 3 in between. */
public final class ValueChangeEvent extends DispatchableEvent {
    private final float value;
    private final boolean first;
    private final boolean second;
    public final short coalescingKey;

    public ValueChangeEvent(int surfaceId, int viewTag, float value, boolean first, boolean second, short coalescingKey) {
        super(surfaceId, viewTag);
        this.value = value;
        this.first = first;
        this.second = second;
        this.coalescingKey = coalescingKey;
    }

    @Override
    public String getEventName() {
        return "topValueChange";
    }

    @Override
    protected WritableMap getEventData() {
        WritableMap map = Arguments.createMap();
        // Widened from float, so 0.1f arrives as 0.10000000149011612.
        map.putDouble("value", value);
        map.putInt("first", first ? 1 : 0);
        map.putInt("second", second ? 1 : 0);
        return map;
    }
}
