/*
 * A callback for item selection and mode changes of a MenuBuilder.
 */
package app.menu;

import android.view.MenuItem;

public interface MenuBuilderCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuModeChange(MenuBuilder menu);
}
