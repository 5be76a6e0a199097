/*
 * Lifecycle callback on a LifecycleHost that holds at most one pending failure in an
 * AtomicReference; cancelling the dialog hands that failure to the subclass's handleFailure.
 */
package app.apis;

import android.content.DialogInterface;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.a_2;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import java.util.concurrent.atomic.AtomicReference;

/** Resolves connection failures while its host is started; unresolvable ones go to handleFailure. */
public abstract class ResolutionCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
    public boolean started;
    public final GoogleApiAvailability apiAvailability;
    public final AtomicReference<FailedConnection> failedResult = new AtomicReference<>();

    protected ResolutionCallback(LifecycleHost host, GoogleApiAvailability apiAvailability) {
        super(host);
        this.apiAvailability = apiAvailability;
    }

    public abstract void handleFailure(a_2 result, int clientId);

    @Override
    public void onCancel(DialogInterface dialog) {
        // getAndSet takes and clears the failure in one step, so it is reported at most once even
        // if UpdateDialogTask clears it at the same moment; with nothing pending, cancel does
        // nothing.
        FailedConnection failed = failedResult.getAndSet(null);
        if (failed != null) handleFailure(failed.result, failed.clientId);
    }
}
