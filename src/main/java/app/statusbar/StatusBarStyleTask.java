/*
 * Changes only the light-status-bar bit of the activity's window. From API 30 it goes through the
 * insets controller, and before that through the decor view's system UI flags.
 */
package app.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowInsetsController;

/** "dark" gives dark status-bar icons (light appearance); any other style clears it. */
public final class StatusBarStyleTask implements Runnable {
    private final Activity activity;
    private final String style;

    public StatusBarStyleTask(Activity activity, String style, int kind) {
        this.activity = activity;
        this.style = style;
    }

    @Override
    public void run() {
        boolean dark = "dark".equals(style);
        if (Build.VERSION.SDK_INT >= 30) {
            int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            // The mask limits the change to the light-status-bar bit, so passing 0 clears that bit
            // and leaves every other appearance bit as it was.
            activity.getWindow().getInsetsController().setSystemBarsAppearance(dark ? light : 0, light);
        } else {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            int light = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // Sets or clears only the light bit and keeps every other flag the decor view already
            // has.
            decor.setSystemUiVisibility(dark ? flags | light : flags & ~light);
        }
    }
}
