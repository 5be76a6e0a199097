/*
 * Receiver bound to one task and one dialog: on a broadcast whose data names
 * com.google.android.gms, it clears the pending failure on the task's ResolutionCallback payload,
 * unregisters itself so it acts only once, and dismisses the dialog if it is showing.
 */
package app.apis;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import app.tasks.TaskRunnable;

/** Once Play services is updated, clears the callback's failure and dismisses the update dialog. */
public final class UpdateDialogTask extends BroadcastReceiver {
    private final TaskRunnable task;
    private final Dialog dialog;

    public UpdateDialogTask(TaskRunnable task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents for other packages, or with no data, leave the receiver registered.
        if (intent.getData() == null || !"com.google.android.gms".equals(intent.getData().getSchemeSpecificPart())) return;
        ((ResolutionCallback) task.payload).failedResult.set(null);
        context.unregisterReceiver(this);
        if (dialog.isShowing()) dialog.dismiss();
    }
}
