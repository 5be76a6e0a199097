// Stand-in for Material Components (outside code that can't be had here); only the members this project calls.
package com.google.android.material.appbar;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.appbar.AppBar;

/** Scroll behaviour of an app bar: keeps the bar's top/bottom offset (x()), 0 expanded down to -totalScrollRange. */
public class AppBarLayout$BaseBehavior {
    private int offset;

    /** The coordinator's first child that scrolls, or null. */
    public static View u(AppBarLayout$BaseBehavior behavior, CoordinatorLayout parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof AbsListView || child instanceof ScrollView || child.isNestedScrollingEnabled()) return child;
        }
        return null;
    }

    public int x() {
        return offset;
    }

    /** Nested pre-scroll: moves the bar by dy within its range and reports the consumed part in consumed[1]. */
    public void y(CoordinatorLayout parent, AppBar appBar, View target, int dy, int[] consumed) {
        if (dy == 0) return;
        int min = -appBar.getTotalScrollRange();
        int max = dy < 0 ? min + appBar.getDownNestedPreScrollRange() : 0;
        if (min != max) consumed[1] = offset - setOffset(appBar, offset - dy, min, max);
    }

    /** Sets the offset, unbounded. */
    public void B(CoordinatorLayout parent, AppBar appBar, int newOffset) {
        setOffset(appBar, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    private int setOffset(View appBar, int newOffset, int min, int max) {
        int clamped = Math.max(min, Math.min(max, newOffset));
        appBar.offsetTopAndBottom(clamped - offset);
        offset = clamped;
        return clamped;
    }
}
