/*
 * Continuation chained on a task that produces a ReactInstance: it passes on a fault or a
 * cancellation by throwing, then runs the HostTask on the instance. It returns true after the work
 * ran, and false when the instance was null and the dropped work was reported as a soft error
 * naming method.
 */
package app.bridge;

import app.concurrent.PendingTask;
import app.concurrent.TaskContinuation;
import app.errors.SoftErrors;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;
import java.util.concurrent.CancellationException;

/** Runs the work on the instance the task produced; a failure is passed on, a missing instance drops the work. */
public final class HostContinuation implements TaskContinuation {
    private final ReactHostImpl host;
    private final String method;
    private final HostTask work;

    public HostContinuation(ReactHostImpl host, String method, HostTask work, int kind) {
        this.host = host;
        this.method = method;
        this.work = work;
    }

    @Override
    public Object then(PendingTask task) throws Exception {
        if (task.isFaulted()) throw task.error();
        if (task.isCancelled()) throw new CancellationException();
        ReactInstance instance = (ReactInstance) task.result();
        if (instance == null) {
            SoftErrors.report(new IllegalStateException(method + ": Execute: reactInstance is null. Dropping work."));
            return false;
        }
        work.run(instance);
        return true;
    }
}
