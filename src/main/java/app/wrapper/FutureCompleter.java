package app.wrapper;

/** Completes a future once: with a value, an error, or a cancellation. */
public class FutureCompleter {
    private boolean done;

    private synchronized void complete() {
        if (done) throw new IllegalStateException("Cannot set the result of a completed task.");
        done = true;
    }

    public void set(Object value) { complete(); }

    public void setException(Exception e) { complete(); }

    public void setCancelled() { complete(); }
}
