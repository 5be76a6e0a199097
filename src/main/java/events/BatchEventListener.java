/*
 * A single-method listener with a no-argument callback.
 */
package events;

public interface BatchEventListener {
    void onBatchEventDispatched();
}
