// Stand-in for androidx.appcompat.widget.ActionMenuView (outside code that can't be had here); only the members this project calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public ActionMenuPresenter B;

    public ActionMenuView(Context context) {
        super(context);
    }
}
