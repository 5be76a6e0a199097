/*
 * Continuation that passes a faulted task's error to the exception handler on the host's delegate
 * and always returns null; cancelled or successful tasks are ignored.
 */
package app.bridge;

import app.concurrent.PendingTask;
import app.concurrent.TaskContinuation;
import com.facebook.react.runtime.ReactHostImpl;

/** Hands a failed task's error to the host's exception handler. */
public final class HostCallback implements TaskContinuation {
    private final ReactHostImpl host;

    public HostCallback(ReactHostImpl host, int kind) {
        this.host = host;
    }

    @Override
    public Object then(PendingTask task) {
        if (task.isFaulted()) host.delegate.exceptionHandler.invoke(task.error());
        return null;
    }
}
