/*
 * Hides and shows system bars and sets how they reappear on swipe. Each call chooses between the
 * API 30 insets controller on the window and legacy flags on the given view.
 */
package app.window;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import app.insets.InsetsController;

/** Window insets control: the platform controller from API 30, system UI flags before. */
public final class ModernActivityHelper implements InsetsController {
    private final Window window;
    private final View view;

    public ModernActivityHelper(Window window, View view) {
        this.window = window;
        this.view = view;
    }

    /**
     * Bit 1 maps to SYSTEM_UI_FLAG_FULLSCREEN and bit 2 maps to SYSTEM_UI_FLAG_HIDE_NAVIGATION.
     * Types 3 yields both flags, and other bits are ignored.
     */
    private static int flags(int types) {
        return ((types & 1) != 0 ? View.SYSTEM_UI_FLAG_FULLSCREEN : 0)
                | ((types & 2) != 0 ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : 0);
    }

    @Override
    public void hideBars(int types) {
        // From API 30 the type bits go straight to the platform controller. Before that, the
        // matching flags are ORed in so that the other flags remain.
        if (Build.VERSION.SDK_INT >= 30) window.getInsetsController().hide(types);
        else view.setSystemUiVisibility(view.getSystemUiVisibility() | flags(types));
    }

    @Override
    public void showBars(int types) {
        if (Build.VERSION.SDK_INT >= 30) window.getInsetsController().show(types);
        else view.setSystemUiVisibility(view.getSystemUiVisibility() & ~flags(types));
    }

    @Override
    public void applyBarsBehavior() {
        if (Build.VERSION.SDK_INT >= 30) {
            window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            // Sticky immersive is the pre-30 counterpart of showing transient bars on swipe.
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
