/*
 * Accessibility delegate that presents the app bar as a ScrollView. It maps the platform scroll
 * actions onto collapsing, expanding, or a call to the behavior's y. Method d chooses which
 * actions to advertise from behavior.x() and the scroll ranges, and g acts on the same tests, so a
 * change to one usually needs the matching change in the other.
 */
package app.appbar;

import accessibility.NodeAction;
import accessibility.NodeInfo;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.b_2;

import com.google.android.material.appbar.AppBarLayout$BaseBehavior;

public final class AppBarAccessibilityDelegate extends b_2 {
    public final AppBarLayout$BaseBehavior behavior;
    public final AppBar appBar;
    public final CoordinatorLayout parent;

    public AppBarAccessibilityDelegate(AppBar appBar, CoordinatorLayout coordinatorLayout, AppBarLayout$BaseBehavior behavior) {
        this.behavior = behavior;
        this.appBar = appBar;
        this.parent = coordinatorLayout;
    }

    @Override // androidx.core.view.b_2
    public final void d(NodeInfo info, View child) {
        View scrollingChild;
        a.onInitializeAccessibilityNodeInfo(child, info.nodeInfo);
        // Reporting the ScrollView class name lets accessibility services treat the bar as a
        // scroll container.
        info.setClassName(ScrollView.class.getName());
        // Only the class name is added when the total scroll range is 0 or when u finds no view in
        // the parent.
        if (this.appBar.getTotalScrollRange() != 0 && (scrollingChild = AppBarLayout$BaseBehavior.u(this.behavior, this.parent)) != null) {
            int childCount = this.appBar.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Only the first child with non-zero scrollFlags is examined, because every branch
                // below returns after it.
                if (((LayoutParams) this.appBar.getChildAt(i).getLayoutParams()).scrollFlags != 0) {
                    // Forward is offered unless x() equals the negated total range. With a range
                    // of 200, x() of -200 suppresses it.
                    if (this.behavior.x() != (-this.appBar.getTotalScrollRange())) {
                        info.addAction(NodeAction.SCROLL_FORWARD);
                        info.setScrollable(true);
                    }
                    if (this.behavior.x() != 0) {
                        // Backward is offered when x() is non-zero and either the found view
                        // cannot scroll up or the down nested pre-scroll range is non-zero.
                        if (!scrollingChild.canScrollVertically(-1)) {
                            info.addAction(NodeAction.SCROLL_BACKWARD);
                            info.setScrollable(true);
                            return;
                        }
                        if (-this.appBar.getDownNestedPreScrollRange() != 0) {
                            info.addAction(NodeAction.SCROLL_BACKWARD);
                            info.setScrollable(true);
                        }
                        return;
                    }
                    return;
                }
            }
        }
    }

    @Override // androidx.core.view.b_2
    public final boolean g(View host, int action, Bundle args) {
        // Forward always collapses the bar and reports it handled.
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
            this.appBar.setExpanded(false);
            return true;
        } else if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            if (this.behavior.x() != 0) {
                View scrollingChild = AppBarLayout$BaseBehavior.u(this.behavior, this.parent);
                // If the found view cannot scroll up, the bar expands; otherwise the negated down
                // nested pre-scroll range goes to y with a new {0, 0} array.
                if (!scrollingChild.canScrollVertically(-1)) {
                    this.appBar.setExpanded(true);
                    return true;
                }
                int downNestedPreScrollRange = -this.appBar.getDownNestedPreScrollRange();
                if (downNestedPreScrollRange != 0) {
                    this.behavior.y(this.parent, this.appBar, scrollingChild, downNestedPreScrollRange, new int[]{0, 0});
                    return true;
                }
            }
            // Reports the backward action as not handled, for example when x() is 0 or the down
            // range is 0.
            return false;
        } else {
            // Every other action keeps the default handling of b_2.
            return super.g(host, action, args);
        }
    }
}
