/*
 * Serialises tasks by wrapping each one in a TaskRunnable and handing only one at a time to the
 * backing executor; runNext takes the next task.
 */
package app.work;

import app.tasks.TaskRunnable;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs its tasks one at a time, in order, on the backing executor. */
public final class QueuedExecutor implements Executor {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final Executor backing;
    private boolean running;

    public QueuedExecutor(Executor backing) {
        this.backing = backing;
    }

    @Override
    public synchronized void execute(Runnable task) {
        queue.add(new TaskRunnable(task, 3, this));
        if (!running) runNext();
    }

    public synchronized void runNext() {
        Runnable next = queue.poll();
        // An empty queue clears running, so the next execute starts its task at once.
        running = next != null;
        if (next != null) backing.execute(next);
    }
}
