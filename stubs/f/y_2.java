// Stand-in for AppCompat's AppCompatDelegateImpl (outside code that can't be had here); only the members this project calls.
package f;

import android.view.Window;
import k.MenuBuilder;

/** t = the window; s(menu) closes the action menu, telling the window callback once. */
public class y_2 {
    public Window t;
    private boolean closingActionMenu;

    public void s(MenuBuilder menu) {
        if (closingActionMenu) return;
        closingActionMenu = true;
        Window.Callback callback = t.getCallback();
        if (callback != null) callback.onPanelClosed(108, menu);
        closingActionMenu = false;
    }
}
