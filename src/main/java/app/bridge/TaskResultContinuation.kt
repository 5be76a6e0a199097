/*
 * Continuation run after a PendingTask finishes. Op 0 unwraps the InstanceContextHolder result to
 * its reactInstance, throwing on a null result; any other op turns the finished task into a
 * matching outcome, so the continuation's result mirrors the state of the task it follows.
 */
package app.bridge

import app.concurrent.PendingTask
import app.concurrent.TaskContinuation
import app.delegates.TaskFactory
import com.facebook.react.runtime.ReactHostImpl

// Continuation on a task; op 0 unwraps the react instance, otherwise forwards the task's outcome.
class TaskResultContinuation(
    val op: Int,
) : TaskContinuation {
    override fun then(value: PendingTask): Any? {
        return when (op) {
            0 -> {
                val companion = ReactHostImpl.t
                val result = value.result() ?: throw IllegalStateException("Required value was null.")
                val holder = result as InstanceContextHolder
                holder.reactInstance
            }
            else -> {
                // Cancellation is checked first, so a task reporting both cancelled and faulted
                // yields CANCELLED; a fault keeps the original error through
                // TaskFactory.failedTask.
                if (value.isCancelled()) {
                    PendingTask.CANCELLED
                } else if (value.isFaulted()) {
                    TaskFactory.failedTask(value.error())
                } else {
                    PendingTask.COMPLETED
                }
            }
        }
    }
}
