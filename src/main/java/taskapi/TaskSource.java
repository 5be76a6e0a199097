/*
 * A CompletionTask subtype that adds no members of its own.
 */
package taskapi;

import tasks.CompletionTask;

public class TaskSource extends CompletionTask {
}
