package app.result;

/** The error a task gets when its executor rejected the work. */
public class FailureResult extends RuntimeException {
    public FailureResult(Throwable cause) {
        super("An exception was thrown by an Executor", cause);
    }
}
