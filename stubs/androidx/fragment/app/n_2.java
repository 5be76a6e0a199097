// Stand-in for androidx.fragment.app.DialogFragment (outside code that can't be had here); only the members this project calls.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class n_2 extends s_2 {
    public DialogInterface.OnDismissListener f0;
    public Dialog n0;
}
