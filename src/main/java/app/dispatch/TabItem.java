/*
 * One tab's data. Its Config holds the title and icon that BottomTabsView puts on the tab's menu
 * item.
 */
package app.dispatch;

import android.graphics.drawable.Drawable;

/** One tab of a BottomTabsView. */
public final class TabItem {
    public final Config config;

    public TabItem(Config config) {
        this.config = config;
    }

    public static final class Config {
        public final CharSequence title;
        public final Drawable icon;

        public Config(CharSequence title, Drawable icon) {
            this.title = title;
            this.icon = icon;
        }
    }
}
