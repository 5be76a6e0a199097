// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl26 (outside code that can't be had here); only the members this project calls.
package androidx.core.view;

import android.view.Window;

public class x0 extends w0_2 {
    public x0(Window window, Object keyboardHandle) {
        super(window, keyboardHandle);
    }
}
