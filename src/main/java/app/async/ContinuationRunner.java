package app.async;

import java.util.function.Function;

/** Runs a continuation on a finished task; its outcome completes resultTask. */
public final class ContinuationRunner {
    public final Function<Task, Object> continuation;
    public final ResultTask resultTask;

    public ContinuationRunner(Function<Task, Object> continuation, ResultTask resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    public void onFailure(Exception e) {
        resultTask.setException(e);
    }
}
