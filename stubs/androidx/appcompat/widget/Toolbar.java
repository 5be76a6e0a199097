// Stand-in for androidx.appcompat.widget.Toolbar (outside code that can't be had here); only the members this project calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.core.view.MenuHostHelper;
import app.menu.MenuBuilderCallback;

public class Toolbar extends FrameLayout {
    public ActionMenuView i;
    public final MenuHostHelper O = new MenuHostHelper();
    public MenuBuilderCallback W;

    public Toolbar(Context context) {
        super(context);
    }

    // showOverflowMenu
    public boolean u() {
        return i != null && i.B != null && i.B.showOverflowMenu();
    }
}
