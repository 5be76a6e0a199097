/*
 * One process-wide cached thread pool, reached through shared; it starts threads on demand and
 * reuses idle ones.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The shared background executor. */
public final class ExecutorHolder {
    public static final ExecutorHolder shared = new ExecutorHolder(Executors.newCachedThreadPool());

    public final Executor executor;

    private ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}
