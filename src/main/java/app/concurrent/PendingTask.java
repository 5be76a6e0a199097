/*
 * A CompletableResult with read accessors and chaining. continueWith passes the finished task to a
 * continuation and settles a new task from its return value or exception. CANCELLED and COMPLETED
 * are shared, already-settled tasks.
 */
package app.concurrent;

import app.completion.CompletionSource;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/** A task whose outcome later continuations read. */
public class PendingTask extends CompletableResult {
    public static final PendingTask CANCELLED = new PendingTask();
    public static final PendingTask COMPLETED = forResult(null);

    static {
        // Runs after both constants are built, during class initialization, so no reader sees
        // CANCELLED unsettled.
        CANCELLED.tryCancel();
    }

    public static PendingTask forResult(Object result) {
        PendingTask task = new PendingTask();
        task.trySet(result);
        return task;
    }

    public static PendingTask forError(Exception error) {
        PendingTask task = new PendingTask();
        task.trySetError(error);
        return task;
    }

    public Object result() {
        synchronized (lock) {
            return value;
        }
    }

    public Exception error() {
        synchronized (lock) {
            return failure;
        }
    }

    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            // Faulted means a non-null error, so trySetError(null) completes the task without
            // counting as faulted.
            return failure != null;
        }
    }

    /** Runs the continuation on the executor once this task completes; the returned task gets its outcome. */
    public PendingTask continueWith(TaskContinuation continuation, Executor executor) {
        CompletionSource source = new CompletionSource(0);
        whenComplete(() -> {
            try {
                executor.execute(() -> {
                    try {
                        // The continuation gets this task whatever its outcome; a
                        // CancellationException cancels the new task.
                        source.setResult(continuation.then(this));
                    } catch (CancellationException e) {
                        source.setCancelled();
                    } catch (Exception e) {
                        source.setError(e);
                    }
                });
            } catch (Exception e) {
                // execute itself threw, so the new task fails with that error.
                source.setError(e);
            }
        });
        return source.task;
    }

    /** Runs the callback on the completing thread once the task completes. */
    public static PendingTask observe(PendingTask task, TaskContinuation callback) {
        // If the task is still pending, the callback later runs under its lock; if it is already
        // complete, the callback runs at once on the caller.
        return task.continueWith(callback, Runnable::run);
    }
}
