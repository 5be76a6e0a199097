/*
 * Single-method callback that receives an Exception through onFailure.
 */
package app.async;

public interface FailureListener {
    void onFailure(Exception e);
}
