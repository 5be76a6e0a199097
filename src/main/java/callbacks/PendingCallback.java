/*
 * Runs a stored callback when dispatch is called.
 */
package callbacks;

public interface PendingCallback {
    void dispatch();
}
