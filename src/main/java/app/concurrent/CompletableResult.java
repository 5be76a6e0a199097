/*
 * A one-shot outcome guarded by lock. The first of trySet, tryCancel or trySetError wins and
 * returns true; later calls return false. Completing wakes waitForCompletion and runs the
 * whenComplete callbacks.
 */
package app.concurrent;

import java.util.ArrayList;
import java.util.List;

/** A result that is completed once: with a value, an error or a cancellation. */
public class CompletableResult {
    protected final Object lock = new Object();
    protected boolean complete;
    protected boolean cancelled;
    protected Object value;
    protected Exception failure;
    /**
     * Nulled on completion; whenComplete only adds to it while complete is false.
     */
    private List<Runnable> onComplete = new ArrayList<>();

    public boolean trySet(Object result) {
        synchronized (lock) {
            if (complete) return false;
            value = result;
            return finish();
        }
    }

    public boolean tryCancel() {
        synchronized (lock) {
            if (complete) return false;
            cancelled = true;
            return finish();
        }
    }

    public boolean trySetError(Exception error) {
        synchronized (lock) {
            if (complete) return false;
            failure = error;
            return finish();
        }
    }

    private boolean finish() {
        complete = true;
        lock.notifyAll();
        // Callbacks run on the completing thread while it still holds lock.
        for (Runnable r : onComplete) r.run();
        onComplete = null;
        return true;
    }

    /** Runs r once this is complete (at once if it already is). */
    protected void whenComplete(Runnable r) {
        synchronized (lock) {
            if (!complete) {
                onComplete.add(r);
                return;
            }
        }
        // Already complete, so r runs right away on the caller's thread, outside the lock.
        r.run();
    }

    public void waitForCompletion() throws InterruptedException {
        synchronized (lock) {
            while (!complete) lock.wait();
        }
    }
}
