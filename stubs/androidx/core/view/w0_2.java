// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl20 (outside code that can't be had here); only the members this project calls.
package androidx.core.view;

import android.view.View;
import android.view.Window;
import app.insets.InsetsController;

public class w0_2 implements InsetsController {
    final Window window;

    public w0_2(Window window, Object keyboardHandle) {
        this.window = window;
    }

    // Type 1 = status bars (SYSTEM_UI_FLAG_FULLSCREEN), 2 = navigation bars (SYSTEM_UI_FLAG_HIDE_NAVIGATION).
    static int flags(int types) {
        // Ignores the keyboard handle and the ime type bit (8), unlike the library, which shows or
        // hides the soft keyboard for that type.
        return ((types & 1) != 0 ? View.SYSTEM_UI_FLAG_FULLSCREEN : 0) | ((types & 2) != 0 ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : 0);
    }

    @Override
    public void hideBars(int types) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags(types));
    }

    @Override
    public void showBars(int types) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flags(types));
    }

    // BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    @Override
    public void applyBarsBehavior() {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility((decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_IMMERSIVE) | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
