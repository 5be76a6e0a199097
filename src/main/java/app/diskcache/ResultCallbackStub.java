/*
 * Handles only FIRST_CALL_TRANSACTION, reading one int status after the interface token and
 * settling task from it.
 */
package app.diskcache;

import android.os.Binder;
import android.os.Parcel;
import app.tasks.TaskResultSource;

/** Receives a call's status from the service: success completes the task with the value, failure with an error. */
public class ResultCallbackStub extends Binder {
    private static final String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";
    private final Object value;
    private final TaskResultSource task;

    public ResultCallbackStub(Object value, TaskResultSource task) {
        this.value = value;
        this.task = task;
        // A null owner makes queryLocalInterface return null, so every call arrives through
        // onTransact.
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != FIRST_CALL_TRANSACTION) return false;
        data.enforceInterface(DESCRIPTOR);
        int status = data.readInt();
        // Zero or below counts as success; for example, status 0 yields value, while 8 yields an
        // error naming 8.
        if (status <= 0) {
            task.setResult(value);
        } else {
            task.setException(new IllegalStateException("Location service call failed with status " + status));
        }
        return true;
    }
}
