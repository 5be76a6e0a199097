/*
 * Reads an atmosphere style map from React Native and converts each entry on request. The
 * constructor copies the map into a HashMap; styleValueForKey wraps the raw value, and the
 * accessors of Value turn it into an expression, transition, colour string, number or number list.
 */
package style;

import android.content.Context;
import android.graphics.Color;

import com.facebook.react.bridge.ReadableMap;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.extension.style.expressions.generated.Expression;
import com.mapbox.maps.extension.style.types.StyleTransition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AtmospherePropertyParser {
    private final Map<String, Object> values;

    public AtmospherePropertyParser(Context context, ReadableMap style, MapboxMap map) {
        // A copy, so later changes to the ReadableMap are not seen.
        values = style.toHashMap();
    }

    public List<String> allStyleKeys() {
        // A fresh list of the keys each call, in the map's iteration order.
        return new ArrayList<>(values.keySet());
    }

    public Value styleValueForKey(String key) {
        // A missing key gives a Value wrapping null, for which isExpression is false and asColor
        // returns null.
        return new Value(values.get(key));
    }

    public static final class Value {
        private final Object raw;

        Value(Object raw) {
            this.raw = raw;
        }

        public boolean isExpression() {
            return raw instanceof List && !((List<?>) raw).isEmpty() && ((List<?>) raw).get(0) instanceof String;
        }

        public Expression getExpression() {
            return isExpression() ? toExpression((List<?>) raw) : null;
        }

        private static Expression toExpression(List<?> list) {
            List<Object> args = new ArrayList<>();
            // Example: ["interpolate", ["linear"], ["zoom"], 0, 1] becomes an interpolate
            // expression whose first two arguments are themselves expressions and whose numbers
            // stay as they are.
            for (Object item : list.subList(1, list.size())) {
                boolean nested = item instanceof List && !((List<?>) item).isEmpty() && ((List<?>) item).get(0) instanceof String;
                args.add(nested ? toExpression((List<?>) item) : item);
            }
            return new Expression((String) list.get(0), args);
        }

        /** {duration, delay} in milliseconds, or null for any other value. */
        public StyleTransition asTransition() {
            if (!(raw instanceof Map)) return null;
            Map<?, ?> map = (Map<?, ?>) raw;
            return new StyleTransition(millis(map.get("duration")), millis(map.get("delay")));
        }

        private static long millis(Object value) {
            // A missing or non-numeric duration or delay counts as 0.
            return value instanceof Number ? ((Number) value).longValue() : 0L;
        }

        /** A colour string; a packed ARGB number becomes rgba(). */
        public Object asColor() {
            if (!(raw instanceof Number)) return raw;
            int c = ((Number) raw).intValue();
            // Example: 0x80FF0000 gives rgba(255, 0, 0, 0.50196...), since alpha 128 is divided by
            // 255.
            return "rgba(" + Color.red(c) + ", " + Color.green(c) + ", " + Color.blue(c) + ", " + Color.alpha(c) / 255.0 + ")";
        }

        public double asDouble() {
            // Throws ClassCastException for a non-number and NullPointerException for a missing
            // value.
            return ((Number) raw).doubleValue();
        }

        public List<Double> asDoubleList() {
            List<Double> out = new ArrayList<>();
            // Each element must be a number, with the same exceptions as asDouble otherwise.
            for (Object item : (List<?>) raw) out.add(((Number) item).doubleValue());
            return out;
        }
    }
}
