/*
 * Producer side of a PendingTask: setResult, setError, setCancelled and complete each settle task.
 * Each one throws IllegalStateException if the task was already settled.
 */
package app.completion;

import app.concurrent.PendingTask;
import app.futures.FutureCompleter;
import app.result.FailureResult;

/** Completes its task once with a result, an error or a cancellation. */
public class CompletionSource extends FutureCompleter {
    /**
     * The same object as the inherited future, cast to PendingTask, so outcomes set here are what
     * readers of task see.
     */
    public final PendingTask task = (PendingTask) future;

    public CompletionSource(int kind) {
    }

    public void setResult(Object result) {
        if (!task.trySet(result)) throw new IllegalStateException("Cannot set the result of a completed task.");
    }

    public void setError(Exception error) {
        setException(error);
    }

    public void setCancelled() {
        if (!task.tryCancel()) throw new IllegalStateException("Cannot cancel a completed task.");
    }

    public void complete(FailureResult failure) {
        setError(failure);
    }
}
