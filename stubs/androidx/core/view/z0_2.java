// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl35 (outside code that can't be had here); only the members this project calls.
package androidx.core.view;

import android.view.Window;

public class z0_2 extends y0_2 {
    public z0_2(Window window, Object keyboardHandle) {
        super(window, keyboardHandle);
    }
}
