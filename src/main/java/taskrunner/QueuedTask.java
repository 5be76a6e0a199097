/*
 * Abstract unit of work with a fixed name, used as the thread name while runOnce executes.
 */
package taskrunner;

public abstract class QueuedTask {
    public final String name;
    public TaskQueue queue;

    public QueuedTask(String name) {
        this.name = name;
    }

    public abstract void runOnce();
}
