package app.async;

/** A finished (or pending) asynchronous result. */
public abstract class Task {
    public abstract Object getResult();

    public abstract Exception getException();

    public abstract boolean isCanceled();
}
