/*
 * A single-method callback interface whose onCanceled hook takes no arguments and returns nothing.
 */
package tasks;

public interface CancelCallback {
    void onCanceled();
}
