package app.menu;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/** A popup of nested menus: the menus showing, outermost first, and the handler for hover delays. */
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<PopupEntry> showingMenus = new ArrayList<>();
}
