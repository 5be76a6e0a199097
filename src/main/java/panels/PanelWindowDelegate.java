/*
 * Tells the window callback when a panel closes, skipping panels that are already closed and
 * windows already marked destroyed.
 */
package panels;

import android.view.Menu;
import android.view.Window;

public class PanelWindowDelegate {
    public final Window window;
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;

    public PanelWindowDelegate(Window window) {
        this.window = window;
    }

    public void dispatchPanelClosed(int featureId, PanelState panel, Menu menu) {
        // Falls back to the panel's own menu when none is passed.
        if (menu == null && panel != null) menu = panel.menu;
        if (panel != null && !panel.open) return;
        Window.Callback callback = window.getCallback();
        if (!destroyed && callback != null) callback.onPanelClosed(featureId, menu);
    }

    public void closePanel(PanelState panel, boolean doCallback) {
        // Dispatch has to run before open is cleared, because dispatchPanelClosed returns early
        // for a panel that is not open.
        if (doCallback && panel.open) dispatchPanelClosed(panel.featureId, panel, null);
        panel.open = false;
    }
}
