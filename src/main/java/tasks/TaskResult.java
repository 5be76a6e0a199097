/*
 * A CompletionTask subtype that adds no members, so it behaves exactly like its parent.
 */
package tasks;

public class TaskResult extends CompletionTask {
}
