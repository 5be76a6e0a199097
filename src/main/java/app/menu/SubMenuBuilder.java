package app.menu;

/** A submenu: its root is the parent's root, and it is opened from item. */
public abstract class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parentMenu;
    public final MenuEntry item;

    protected SubMenuBuilder(MenuBuilder parentMenu, MenuEntry item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
