/*
 * Keeps a window callback and a menu together, exposing the menu through getMenu and the callback
 * as a public field.
 */
package appbar;

import android.view.Menu;
import android.view.Window;

public class ActionMenuDelegate {
    public final Window.Callback windowCallback;
    private final Menu menu;

    public ActionMenuDelegate(Window.Callback windowCallback, Menu menu) {
        this.windowCallback = windowCallback;
        this.menu = menu;
    }

    public Menu getMenu() {
        return menu;
    }
}
