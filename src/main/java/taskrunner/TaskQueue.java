/*
 * Holds a queue's name, fixed once at construction and read through a public final field.
 */
package taskrunner;

public final class TaskQueue {
    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }
}
