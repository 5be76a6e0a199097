/*
 * All three setters go through complete, which writes the fields together under the lock, so any
 * second completion throws.
 */
package app.wrapper;

/** Completes a future once: with a value, an error, or a cancellation. */
public class FutureCompleter {
    private boolean done;
    public Object result;
    public Exception error;
    public boolean cancelled;

    private synchronized void complete(Object value, Exception e, boolean cancel) {
        // Checked under the lock, so when a set races a setCancelled only one of them wins.
        if (done) throw new IllegalStateException("Cannot set the result of a completed task.");
        done = true;
        result = value;
        error = e;
        cancelled = cancel;
        notifyAll();
    }

    public void set(Object value) { complete(value, null, false); }

    public void setException(Exception e) { complete(null, e, false); }

    public void setCancelled() { complete(null, null, true); }
}
