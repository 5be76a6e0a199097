package app.tasks;

/** Completes a task once, with a result or an exception. */
public class TaskResultSource {
    private boolean done;

    public synchronized void setResult(Object value) {
        if (done) throw new IllegalStateException("Task is already complete");
        done = true;
    }

    public synchronized void setException(Exception e) {
        if (done) throw new IllegalStateException("Task is already complete");
        done = true;
    }
}
