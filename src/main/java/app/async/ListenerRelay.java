package app.async;

import tasks.CancelCallback;

/**
 * Holds a task listener under a lock (delegate), or a success mapper whose mapped task's outcome it
 * forwards to its own result task.
 */
public final class ListenerRelay implements SuccessListener, FailureListener, CancelCallback {
    public final Object delegate;
    public Object listener;
    private final ResultTask result;

    public ListenerRelay(Object delegate, Object listener, ResultTask result) {
        this.delegate = delegate;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void onSuccess(Object value) {
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception e) {
        result.setException(e);
    }

    @Override
    public void onCanceled() {
        result.setCanceled();
    }
}
