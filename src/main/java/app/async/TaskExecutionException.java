package app.async;

/** Thrown when a failed task's result is read; the cause is the task's exception. */
public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
