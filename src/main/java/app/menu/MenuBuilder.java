package app.menu;

import android.view.Menu;

/** A menu; submenus report their root. */
public abstract class MenuBuilder implements Menu {
    public MenuBuilder getRootMenu() {
        return this;
    }

    public abstract void close(boolean allMenusAreClosing);
}
