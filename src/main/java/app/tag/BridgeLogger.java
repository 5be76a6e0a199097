/*
 * Logs through android.util.Log and turns key-value pairs into React WritableMaps. It recurses
 * into nested maps, lists and Mapbox Value wrappers, and put is the one writer for both maps and
 * arrays.
 */
package app.tag;

import android.util.Log;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.mapbox.bindgen.Value;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

/** Bridge logging (Android log levels) and conversion of map values to React maps. */
public final class BridgeLogger {
    public static int logLevel = Log.WARN;
    public static final BridgeLogger logger = new BridgeLogger();

    public void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static WritableMap toWritableMap(Pair<?, ?>... pairs) {
        WritableMap map = Arguments.createMap();
        // Keys pass through String.valueOf, so a null key is stored as "null".
        for (Pair<?, ?> p : pairs) put(map, null, String.valueOf(p.getFirst()), p.getSecond());
        return map;
    }

    /**
     * Writes into map under key when map is non-null, and otherwise pushes onto array, so callers
     * pass exactly one of the two. Value wrappers are unwrapped first, however deeply they are
     * nested.
     */
    private static void put(WritableMap map, WritableArray array, String key, Object v) {
        while (v instanceof Value) v = ((Value) v).getContents();
        if (v instanceof Map) {
            WritableMap m = Arguments.createMap();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) put(m, null, String.valueOf(e.getKey()), e.getValue());
            if (map != null) map.putMap(key, m); else array.pushMap(m);
        } else if (v instanceof List) {
            WritableArray a = Arguments.createArray();
            for (Object o : (List<?>) v) put(null, a, null, o);
            if (map != null) map.putArray(key, a); else array.pushArray(a);
        } else if (v == null) {
            if (map != null) map.putNull(key); else array.pushNull();
        } else if (v instanceof Boolean) {
            if (map != null) map.putBoolean(key, (Boolean) v); else array.pushBoolean((Boolean) v);
        } else if (v instanceof Number) {
            // Every number becomes a double, so 3 arrives as 3.0 and longs above 2^53 lose
            // precision.
            double d = ((Number) v).doubleValue();
            if (map != null) map.putDouble(key, d); else array.pushDouble(d);
        } else {
            // Anything else is stored as its toString text.
            if (map != null) map.putString(key, v.toString()); else array.pushString(v.toString());
        }
    }
}
