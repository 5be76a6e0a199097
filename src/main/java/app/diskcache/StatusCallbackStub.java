package app.diskcache;

import app.tasks.TaskResultSource;

/** A status callback whose successful task result is null. */
public final class StatusCallbackStub extends ResultCallbackStub {
    public StatusCallbackStub(int kind, TaskResultSource task) {
        super(null, task);
    }
}
