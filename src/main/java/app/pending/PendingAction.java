/*
 * A deferred action run through execute.
 */
package app.pending;

public interface PendingAction {
    void execute();
}
