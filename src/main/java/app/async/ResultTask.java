/*
 * Single-assignment task: one of setResult, setException or setCanceled completes it under the
 * lock, then finish runs the queued completion runnables outside the lock. Each add method wraps
 * its listener so it is sent to its executor only for the matching outcome, and at once if the
 * task is already complete.
 */
package app.async;

import app.dispatch2.DispatchRunnable;
import app.tasks.TaskRunnable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import tasks.CancelCallback;
import tasks.CancellableHolder;

/** A task completed once through its setters; listeners run on their executors after completion. */
public class ResultTask extends Task {
    private final Object lock = new Object();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;
    private final List<Runnable> listeners = new ArrayList<>();

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (canceled) throw new CancellationException("Task is already canceled.");
            if (exception != null) throw new TaskExecutionException(exception);
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public void setResult(Object value) {
        synchronized (lock) {
            check();
            result = value;
        }
        finish();
    }

    public void setException(Exception e) {
        synchronized (lock) {
            check();
            exception = e;
        }
        finish();
    }

    public void setCanceled() {
        synchronized (lock) {
            check();
            canceled = true;
        }
        finish();
    }

    /**
     * Runs under the lock, so testing and setting complete happen together; a second setter throws
     * IllegalStateException and leaves the first outcome in place.
     */
    private void check() {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
    }

    /**
     * Copies and clears the queue under the lock, then runs the copy unlocked, so a runnable can
     * call back into this task without deadlock and none runs twice.
     */
    private void finish() {
        List<Runnable> toRun;
        synchronized (lock) {
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : toRun) r.run();
    }

    /**
     * Before completion the runnable is queued; after it, the runnable runs at once on the
     * caller's thread. Because complete is set before finish copies the queue, no runnable is
     * missed in between.
     */
    private void whenComplete(Runnable r) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(r);
                return;
            }
        }
        r.run();
    }

    public ResultTask addOnSuccessListener(Executor executor, SuccessListener listener) {
        ListenerRelay relay = new ListenerRelay(new Object(), listener, null);
        whenComplete(() -> {
            // Success means neither canceled nor failed, so a null result still counts as success.
            if (!isCanceled() && getException() == null) executor.execute(new TaskRunnable(this, 10, relay));
        });
        return this;
    }

    public ResultTask addOnFailureListener(Executor executor, FailureListener listener) {
        ListenerRelay relay = new ListenerRelay(new Object(), listener, null);
        whenComplete(() -> {
            if (getException() != null) executor.execute(new TaskRunnable(this, 9, relay));
        });
        return this;
    }

    public ResultTask addOnCanceledListener(Executor executor, CancelCallback listener) {
        CancellableHolder holder = new CancellableHolder(listener);
        whenComplete(() -> {
            if (isCanceled()) executor.execute(new DispatchRunnable(1, holder));
        });
        return this;
    }
}
