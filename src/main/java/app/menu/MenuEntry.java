package app.menu;

import android.view.MenuItem;

/** A menu item with its id. */
public abstract class MenuEntry implements MenuItem {
    public final int id;

    protected MenuEntry(int id) {
        this.id = id;
    }

    @Override
    public int getItemId() {
        return id;
    }
}
