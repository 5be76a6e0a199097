/*
 * Turns a finished task into the next task's result; throwing fails or cancels that task.
 */
package app.concurrent;

public interface TaskContinuation {
    Object then(PendingTask task) throws Exception;
}
