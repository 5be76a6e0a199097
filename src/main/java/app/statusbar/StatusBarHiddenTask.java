/*
 * A runnable that hides or shows bar type 1 through the helper; before API 30 the helper maps type
 * 1 to the fullscreen system UI flag.
 */
package app.statusbar;

import app.window.ModernActivityHelper;

/** Hides or shows the status bar. */
public final class StatusBarHiddenTask implements Runnable {
    private final boolean hidden;
    private final ModernActivityHelper helper;

    public StatusBarHiddenTask(boolean hidden, ModernActivityHelper helper, int kind) {
        this.hidden = hidden;
        this.helper = helper;
    }

    @Override
    public void run() {
        if (hidden) helper.hideBars(1);
        else helper.showBars(1);
    }
}
