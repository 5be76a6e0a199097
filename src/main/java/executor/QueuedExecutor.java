/*
 * Runs submitted tasks through a backing executor, one wrapper at a time. execute wraps each task
 * in a TaskRunner and calls scheduleNext only when no wrapper is active. scheduleNext takes the
 * next wrapper and hands it to the backing executor, and leaves active null when the queue is
 * empty.
 */
package executor;

import app.resources.TaskRunner;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class QueuedExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor backing;
    private Runnable active;

    public QueuedExecutor(Executor backing) {
        this.backing = backing;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(new TaskRunner(this, 17, task));
        if (active == null) scheduleNext();
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) backing.execute(active);
    }
}
