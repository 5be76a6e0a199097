/*
 * Holds ComponentTask objects in FIFO order. enqueue appends each one to the tail.
 */
package components;

import java.util.ArrayDeque;

public class ComponentHost {
    public final ArrayDeque<ComponentTask> queue = new ArrayDeque<>();

    public void enqueue(ComponentTask task) {
        queue.add(task);
    }
}
