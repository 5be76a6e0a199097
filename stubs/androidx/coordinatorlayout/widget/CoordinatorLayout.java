// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (outside code that can't be had here); only the members this project calls.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
