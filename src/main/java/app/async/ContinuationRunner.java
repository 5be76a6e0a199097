package app.async;

import java.util.function.Function;
import tasks.CancelCallback;

/** Runs a continuation on a finished task; its outcome completes resultTask. */
public final class ContinuationRunner implements SuccessListener, FailureListener, CancelCallback {
    public final Function<Task, Object> continuation;
    public final ResultTask resultTask;

    public ContinuationRunner(Function<Task, Object> continuation, ResultTask resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    /** Completes resultTask as the task the continuation returned completes; false when it returned none. */
    public boolean follow(Object next) {
        if (next == null) return false;
        ResultTask task = (ResultTask) next;
        task.addOnSuccessListener(TaskExecutorHolder.callbackExecutor, this);
        task.addOnFailureListener(TaskExecutorHolder.callbackExecutor, this);
        task.addOnCanceledListener(TaskExecutorHolder.callbackExecutor, this);
        return true;
    }

    @Override
    public void onSuccess(Object value) {
        resultTask.setResult(value);
    }

    @Override
    public void onFailure(Exception e) {
        resultTask.setException(e);
    }

    @Override
    public void onCanceled() {
        resultTask.setCanceled();
    }
}
