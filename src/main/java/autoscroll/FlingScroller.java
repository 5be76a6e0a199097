/*
 * Pairs a list view with its fling ramp and decides from the ramp's velocity whether to keep
 * scrolling.
 */
package autoscroll;

import android.widget.ListView;

import widget.TouchAwareView;

public final class FlingScroller {
    public final TouchAwareView targetView;
    public final FlingAnimation scroller = new FlingAnimation();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public FlingScroller(TouchAwareView targetView) {
        this.targetView = targetView;
    }

    public ListView getListView() {
        return targetView;
    }

    public boolean shouldAnimate() {
        // Only the sign of the velocity matters, and zero velocity never animates. For example,
        // -0.4 asks whether the list can scroll up.
        int direction = (int) Math.signum(scroller.velocity);
        return direction != 0 && targetView.canScrollList(direction);
    }
}
