/*
 * Wraps PendingTask.forError to give a task already failed with the error.
 */
package app.delegates;

import app.concurrent.PendingTask;

public class TaskFactory {
    public static PendingTask failedTask(Exception error) {
        return PendingTask.forError(error);
    }
}
