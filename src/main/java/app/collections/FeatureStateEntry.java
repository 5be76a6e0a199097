/*
 * An immutable Map.Entry with a String key and a value that may be null.
 */
package app.collections;

import java.util.Map;

/** A key and its value (which may be null). */
public final class FeatureStateEntry implements Map.Entry<String, Object> {
    private final String key;
    private final Object value;

    public FeatureStateEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        // Entries are read-only, so setValue always throws.
        throw new UnsupportedOperationException();
    }
}
