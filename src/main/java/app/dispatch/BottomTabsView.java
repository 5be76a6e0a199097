package app.dispatch;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import app.menu.MenuBarView;
import java.util.ArrayList;

/** A bottom tab bar: one menu item per tab, refreshed in one coalesced pass. */
public class BottomTabsView extends FrameLayout {
    public final MenuBinder menuBinder;
    private final DeferredMenuUpdater updater = new DeferredMenuUpdater(this);

    public BottomTabsView(Context context, MenuBarView bar) {
        super(context);
        menuBinder = new MenuBinder(bar);
    }

    /** Marks the tabs and the menu dirty and posts one flush for them. */
    public void refresh() {
        updater.markDirty();
        updater.schedule();
    }

    public static void refreshItems(BottomTabsView host) {
        host.requestLayout();
        host.invalidate();
    }

    /** Rebuilds the menu with one item per tab. */
    public static void refreshMenu(BottomTabsView host) {
        Menu menu = host.menuBinder.j.getMenu();
        menu.clear();
        ArrayList<TabItem> tabs = host.menuBinder.k;
        for (int i = 0; i < tabs.size(); i++) {
            menu.add(Menu.NONE, i, i, tabs.get(i).config.title);
        }
    }

    public static final class MenuBinder {
        public final ArrayList<TabItem> k = new ArrayList<>();
        public final MenuBarView j;

        MenuBinder(MenuBarView j) {
            this.j = j;
        }

        /** Applies a tab's config to its menu item. */
        public void A(MenuItem item, TabItem.Config config) {
            item.setTitle(config.title);
            item.setIcon(config.icon);
        }
    }
}
