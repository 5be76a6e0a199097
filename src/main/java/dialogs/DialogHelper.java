/*
 * Shows an Android alert dialog built from a Bundle's title, message and three button labels, and
 * reports each button press to a React Native callback.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import com.facebook.react.bridge.Callback;

public class DialogHelper {
    private final Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    public void showNewAlert(Bundle arguments, Callback actionCallback) {
        // All three buttons share this listener. which holds the platform's constant for the
        // pressed button, and the callback receives "buttonClicked" together with that value.
        DialogInterface.OnClickListener listener = (dialog, which) -> actionCallback.invoke("buttonClicked", which);
        new AlertDialog.Builder(context)
                .setTitle(arguments.getString("title"))
                .setMessage(arguments.getString("message"))
                .setPositiveButton(arguments.getString("buttonPositive"), listener)
                .setNegativeButton(arguments.getString("buttonNegative"), listener)
                .setNeutralButton(arguments.getString("buttonNeutral"), listener)
                .show();
    }
}
