/*
 * Owns a fresh PendingTask as future; setException fails it, but only once.
 */
package app.futures;

import app.concurrent.CompletableResult;
import app.concurrent.PendingTask;

/** The producer side of a task. */
public class FutureCompleter {
    public final CompletableResult future = new PendingTask();

    public void setException(Exception error) {
        // A second attempt to settle throws rather than being ignored.
        if (!future.trySetError(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }
}
