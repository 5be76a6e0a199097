/*
 * Keeps a deque of ready tasks and runs a task on the calling thread, naming that thread after the
 * task while it runs.
 */
package taskrunner;

import java.util.ArrayDeque;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class TaskExecutor {
    public static final Logger logger = Logger.getLogger(TaskExecutor.class.getName());

    public static final class Backend {
        /**
         * No core threads and a SynchronousQueue: each submission goes straight to an idle thread
         * or a new one, and idle threads end after 60 seconds.
         */
        public final ThreadPoolExecutor j =
                new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>());
    }

    public final Backend backend = new Backend();
    public final ArrayDeque<QueuedTask> ready = new ArrayDeque<>();

    public QueuedTask awaitTaskToRun() {
        // Returns null at once when no task is ready; it does not wait.
        return ready.poll();
    }

    public static void runTask(TaskExecutor executor, QueuedTask task) {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(task.name);
        try {
            task.runOnce();
        } finally {
            // In finally, so the thread's old name comes back even when runOnce throws.
            thread.setName(oldName);
        }
    }
}
