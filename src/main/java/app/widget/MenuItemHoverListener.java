/*
 * Notified when the pointer enters or leaves an item of a menu.
 */
package app.widget;

import android.view.MenuItem;
import app.menu.MenuBuilder;
import app.menu.MenuEntry;

public interface MenuItemHoverListener {
    void onItemHoverEnter(MenuBuilder menu, MenuEntry item);

    void onItemHoverExit(MenuBuilder menu, MenuItem item);
}
