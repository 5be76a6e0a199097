package app.maps;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    /** A map of the entries in order; null values are kept. */
    @SafeVarargs
    public static Map<String, Object> mapOf(Map.Entry<String, ?>... entries) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, ?> e : entries) map.put(e.getKey(), e.getValue());
        return map;
    }
}
