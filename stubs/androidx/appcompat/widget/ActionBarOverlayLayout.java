// Stand-in for androidx.appcompat.widget.ActionBarOverlayLayout (outside code that can't be had here); only the members this project calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    public ViewPropertyAnimator E;
    public boolean r;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }
}
