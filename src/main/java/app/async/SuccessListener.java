/*
 * Single-method callback that receives a task's result value as an untyped Object.
 */
package app.async;

public interface SuccessListener {
    void onSuccess(Object value);
}
