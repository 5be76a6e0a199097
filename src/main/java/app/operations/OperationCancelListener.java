/*
 * A callback run when an operation is cancelled.
 */
package app.operations;

public interface OperationCancelListener {
    void onCancel();
}
