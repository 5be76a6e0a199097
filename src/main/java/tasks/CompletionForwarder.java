/*
 * Copies a finished CompletionTask's outcome into a FutureCompleter. A non-null error goes to
 * setException; otherwise the stored result goes to set.
 */
package tasks;

import app.wrapper.FutureCompleter;

public final class CompletionForwarder {
    private final FutureCompleter completer;

    public CompletionForwarder(FutureCompleter completer, int kind) {
        this.completer = completer;
    }

    public void onComplete(CompletionTask task) {
        // The error is checked first, so a task carrying both an error and a result is reported as
        // failed, and a null result with no error still goes to set.
        if (task.error != null) completer.setException(task.error);
        else completer.set(task.result);
    }
}
