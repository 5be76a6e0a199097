/*
 * Callbacks a menu uses to report an item selection and a mode change.
 */
package menu;

import android.view.MenuItem;

public interface MenuModelCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuModeChange(MenuBuilder menu);
}
