package app.menu;

import android.view.Menu;

/** A bar view that shows a menu's items. */
public interface MenuBarView {
    Menu getMenu();
}
