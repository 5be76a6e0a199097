/*
 * A one-shot completion record. setResult marks the task complete and stores the value, wakes any
 * thread waiting on the lock object, and then passes the task to every forwarder in the listener
 * list before emptying it. setResult and notifyCompletion both hold the lock, and listeners run
 * while it is still held; Java monitors are reentrant, so the nested synchronized block in
 * notifyCompletion does not block.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

public class CompletionTask {
    public final Object lock = new Object();
    public boolean completed;
    public Exception error;
    public Object result;
    public final List<CompletionForwarder> completionListeners = new ArrayList<>();

    public boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    public void setResult(Object value) {
        synchronized (lock) {
            // A second call throws before anything changes, so a stored result is never
            // overwritten and listeners fire at most once through this path.
            if (completed) throw new IllegalStateException("Cannot set the result of a completed task.");
            completed = true;
            result = value;
            lock.notifyAll();
            notifyCompletion();
        }
    }

    public void notifyCompletion() {
        synchronized (lock) {
            for (CompletionForwarder listener : completionListeners) listener.onComplete(this);
            // Clearing after the loop means each forwarder registered before this call is notified
            // once and then dropped.
            completionListeners.clear();
        }
    }
}
