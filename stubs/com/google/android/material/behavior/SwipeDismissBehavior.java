// Stand-in for Material Components (outside code that can't be had here); only the members this project calls.
package com.google.android.material.behavior;

import android.view.View;
import app.drag.DragHelper;

/** a = its drag helper, d_3 = swipe direction (0 start-to-end, 1 end-to-start, 2 any), listener = told of a dismiss. */
public class SwipeDismissBehavior<V extends View> {
    public DragHelper a;
    public int d_3 = 2;
    public OnDismissListener listener;

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /** Whether the child may be swiped away. */
    public boolean s(View child) {
        return true;
    }
}
