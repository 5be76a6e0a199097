// Stand-in for Play services common (outside code that can't be had here); only the members this project calls.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

public class GoogleApiAvailability {
    /** Store page for 1 (missing) and 2 (update required), app settings for 3 (disabled), else null. */
    public Intent getErrorResolutionIntent(Context context, int errorCode, String trackingId) {
        if (errorCode == 1 || errorCode == 2) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")).setPackage("com.android.vending");
        }
        return errorCode == 3 ? new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", "com.google.android.gms", null)) : null;
    }

    /** Shows the error dialog, whose button starts the resolution for requestCode; false when there is none. */
    public boolean zag(Activity activity, Object host, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        Intent intent = getErrorResolutionIntent(activity, errorCode, "d");
        if (intent == null) return false;
        new AlertDialog.Builder(activity).setMessage("Google Play services error " + errorCode).setOnCancelListener(cancelListener)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivityForResult(intent, requestCode)).show();
        return true;
    }

    /** Shows the "updating" dialog. */
    public Dialog zab(Activity activity, DialogInterface.OnCancelListener cancelListener) {
        return new AlertDialog.Builder(activity).setMessage("Google Play services is updating").setOnCancelListener(cancelListener).show();
    }

    /** Has the receiver told when a package (Play services' update) is added. */
    public void zac(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
    }
}
