/*
 * Holds one completion, either a result or an exception. Setting either one a second time throws,
 * and notifyAll wakes threads waiting on this object's monitor.
 */
package app.tasks;

/** Completes a task once, with a result or an exception. */
public class TaskResultSource {
    private boolean done;
    private Object result;
    private Exception exception;

    public synchronized void setResult(Object value) {
        // done is checked under the same lock, so two racing completions cannot both succeed.
        if (done) throw new IllegalStateException("Task is already complete");
        done = true;
        result = value;
        notifyAll();
    }

    public synchronized void setException(Exception e) {
        if (done) throw new IllegalStateException("Task is already complete");
        done = true;
        exception = e;
        notifyAll();
    }
}
