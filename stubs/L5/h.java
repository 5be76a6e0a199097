// Stand-in for the Kotlin standard library internals (outside code that can't be had here); only the members this project calls.
package L5;

import kotlin.Lazy;

/** Lazy whose initializer runs once, under the lazy's own lock. */
public final class h implements Lazy<Object> {
    private Z5.a_2 initializer;
    private volatile Object value = j_2.a;

    public h(Z5.a_2 initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object v = value;
        if (v != j_2.a) return v;
        synchronized (this) {
            if (value == j_2.a) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != j_2.a;
    }
}
