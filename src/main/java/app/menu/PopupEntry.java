package app.menu;

/** One menu shown in a cascading popup. */
public final class PopupEntry {
    public final MenuBuilder menu;

    public PopupEntry(MenuBuilder menu) {
        this.menu = menu;
    }
}
