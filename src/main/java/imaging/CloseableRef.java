/*
 * Holds a value that can be closed only once. After that, unwrap throws and isValid returns false,
 * and a Closeable value is closed along with the reference.
 */
package imaging;

import java.io.Closeable;
import java.io.IOException;

public class CloseableRef implements Closeable {
    private final Object value;
    private boolean closed;

    public CloseableRef(Object value) {
        this.value = value;
    }

    public static boolean isValid(CloseableRef ref) {
        // A null reference counts as invalid.
        if (ref == null) return false;
        synchronized (ref) {
            return !ref.closed;
        }
    }

    public static void closeSafely(CloseableRef ref) {
        if (ref != null) ref.close();
    }

    public synchronized Object unwrap() {
        if (closed) throw new IllegalStateException("closed");
        return value;
    }

    @Override
    public void close() {
        synchronized (this) {
            // The check and the set happen under the lock, so only the first close call goes on to
            // close the value. The value's own close runs outside the lock.
            if (closed) return;
            closed = true;
        }
        if (value instanceof Closeable) {
            // An IOException from the value's close is dropped, so close never passes it on.
            try {
                ((Closeable) value).close();
            } catch (IOException ignored) {
            }
        }
    }
}
