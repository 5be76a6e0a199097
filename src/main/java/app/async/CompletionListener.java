/*
 * Single-method callback that receives a Task through onComplete.
 */
package app.async;

public interface CompletionListener {
    void onComplete(Task task);
}
