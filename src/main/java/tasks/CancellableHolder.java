/*
 * Pairs a mutable cancel-callback field, set at construction and replaceable later, with a final
 * lock object created for each holder.
 */
package tasks;

public final class CancellableHolder {
    public final Object lock = new Object();
    public CancelCallback cancelCallback;

    public CancellableHolder(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }
}
