// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl30 (outside code that can't be had here); only the members this project calls.
package androidx.core.view;

import android.view.Window;
import android.view.WindowInsetsController;
import app.insets.InsetsController;

public class y0_2 implements InsetsController {
    final Window window;

    public y0_2(Window window, Object keyboardHandle) {
        this.window = window;
    }

    @Override
    public void hideBars(int types) {
        window.getInsetsController().hide(types);
    }

    @Override
    public void showBars(int types) {
        window.getInsetsController().show(types);
    }

    @Override
    public void applyBarsBehavior() {
        window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
