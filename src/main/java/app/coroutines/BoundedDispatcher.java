/*
 * Caps concurrent work. dispatch queues each block and starts a worker on the wrapped dispatcher
 * only while fewer than parallelism are running; obtainNextTask frees a worker's slot once the
 * queue is empty.
 */
package app.coroutines;

import app.dispatch.TaskDispatcher;
import app.tasks.TaskRunnable;
import java.util.concurrent.ConcurrentLinkedQueue;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** Runs at most parallelism tasks at once on the underlying dispatcher. */
public final class BoundedDispatcher extends CoroutineDispatcher {
    public final TaskDispatcher dispatcher;
    private final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    /**
     * Guarded by the queue's monitor; it never exceeds parallelism.
     */
    private int runningWorkers;

    public BoundedDispatcher(TaskDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        synchronized (queue) {
            if (runningWorkers >= parallelism) return;
            runningWorkers++;
        }
        Runnable task = obtainNextTask();
        // Null means another worker drained the queue first; this slot is already released.
        if (task != null) dispatcher.dispatch(this, new TaskRunnable(task, 18, this));
    }

    /** The next queued task; when there is none, the worker's slot is released and null returned. */
    public Runnable obtainNextTask() {
        while (true) {
            Runnable next = queue.poll();
            if (next != null) return next;
            synchronized (queue) {
                runningWorkers--;
                // Rechecked after releasing the slot. A block added after the poll, whose dispatch
                // saw the limit reached, would otherwise have no worker.
                if (queue.isEmpty()) return null;
                runningWorkers++;
            }
        }
    }
}
