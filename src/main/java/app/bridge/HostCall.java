/*
 * Blocking wrapper: call waits on the task from getOrCreateReactInstance, then rethrows its error,
 * throws CancellationException if it was cancelled, or returns its result; a fault is checked
 * before cancellation.
 */
package app.bridge;

import app.concurrent.PendingTask;
import com.facebook.react.runtime.ReactHostImpl;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

/** Waits for the host's React instance (creating it if needed) and returns it. */
public final class HostCall implements Callable<Object> {
    private final ReactHostImpl host;

    public HostCall(int kind, ReactHostImpl host) {
        this.host = host;
    }

    @Override
    public Object call() throws Exception {
        PendingTask task = host.getOrCreateReactInstance();
        task.waitForCompletion();
        if (task.isFaulted()) throw task.error();
        if (task.isCancelled()) throw new CancellationException();
        return task.result();
    }
}
