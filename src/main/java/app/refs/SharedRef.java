/*
 * Each handle points to one Shared holder, whose count tracks the open handles. cloneOrNull adds a
 * handle on the same holder, and close removes one. The value is closed when the count falls to
 * zero. Handle state is guarded by the handle's lock, and the count by the holder's lock.
 */
package app.refs;

import java.io.Closeable;
import java.io.IOException;

/** A counted reference to a shared value; the value is closed when its last reference closes. */
public final class SharedRef<T> implements Closeable {
    private static final class Shared {
        final Object value;
        /**
         * Starts at 1 for the handle made by the public constructor.
         */
        int count = 1;

        Shared(Object value) {
            this.value = value;
        }
    }

    private final Shared shared;
    private boolean closed;

    public SharedRef(T value) {
        this(new Shared(value));
    }

    private SharedRef(Shared shared) {
        this.shared = shared;
    }

    @SuppressWarnings("unchecked")
    public synchronized T get() {
        // A closed handle returns null, even while other handles keep the value alive.
        return closed ? null : (T) shared.value;
    }

    public synchronized boolean isValid() {
        return !closed;
    }

    public static <T> SharedRef<T> cloneOrNull(SharedRef<T> ref) {
        if (ref == null) return null;
        // The handle lock is held during the increment, so a concurrent close of this handle
        // cannot reach zero first. Example: one handle gives count 1, a clone makes it 2, and
        // closing both brings it to 0 and closes the value.
        synchronized (ref) {
            if (ref.closed) return null;
            synchronized (ref.shared) {
                ref.shared.count++;
            }
            return new SharedRef<>(ref.shared);
        }
    }

    public static void closeSafely(SharedRef<?> ref) {
        if (ref != null) ref.close();
    }

    @Override
    public void close() {
        synchronized (this) {
            // A repeated close does nothing, so each handle decrements the count at most once.
            if (closed) return;
            closed = true;
        }
        boolean last;
        synchronized (shared) {
            last = --shared.count == 0;
        }
        // The value is closed outside both locks. Non-Closeable values are left as they are, and
        // an IOException from close is dropped.
        if (last && shared.value instanceof Closeable) {
            try {
                ((Closeable) shared.value).close();
            } catch (IOException ignored) {
            }
        }
    }
}
