// Stand-in for Fresco (outside code that can't be had here); only the members this project calls.
package W0;

import java.io.Closeable;
import java.io.IOException;

/** Reference to a value; closing it closes the value when that is Closeable. */
public final class b_2 implements Closeable {
    private Object value;

    private b_2(Object value) {
        this.value = value;
    }

    public static b_2 J(Object value) {
        return value == null ? null : new b_2(value);
    }

    public static void r(b_2 reference) {
        if (reference != null) reference.close();
    }

    public synchronized Object get() {
        if (value == null) throw new IllegalStateException("closed");
        return value;
    }

    @Override
    public synchronized void close() {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException ignored) {
            }
        }
        value = null;
    }
}
