// Stand-in for androidx.appcompat's cascading-popup submenu opener (outside code that can't be had here); only the members this project calls.
package androidx.core.view;

import app.delegates.DelegateHolder;
import app.menu.MenuBuilder;
import app.menu.MenuEntry;
import app.menu.PopupEntry;

public class X_2 implements Runnable {
    final PopupEntry next;
    final MenuEntry item;
    final MenuBuilder menu;

    public X_2(DelegateHolder holder, PopupEntry next, MenuEntry item, MenuBuilder menu) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    // Closes the next popup's menu, then opens the hovered item's submenu without closing (flag 4).
    @Override
    public void run() {
        if (next != null) next.menu.close(false);
        if (item.isEnabled() && item.hasSubMenu()) menu.performIdentifierAction(item.getItemId(), 4);
    }
}
