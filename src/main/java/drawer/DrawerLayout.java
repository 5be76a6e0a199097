/*
 * Treats each child whose layout params are DrawerLayoutParams as a drawer and takes the drawer's
 * edge from its gravity, resolved against the layout direction. Each edge has its own
 * ViewDragHelper, and computeScroll steps both of them every frame. closeDrawer moves a drawer
 * fully past its edge at once, without animating.
 */
package drawer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import dragging.ViewDragHelper;

/** Holds drawers at its left and right edges; a lock mode other than 0 keeps a drawer put. */
public class DrawerLayout extends FrameLayout {
    public boolean childrenCanceledTouch;
    public int lockModeLeft;
    public int lockModeRight;
    public final ViewDragHelper leftDragger = new ViewDragHelper(this);
    public final ViewDragHelper rightDragger = new ViewDragHelper(this);

    public DrawerLayout(Context context) {
        super(context);
    }

    /**
     * Resolves relative gravity to LEFT or RIGHT, so START in a right-to-left layout becomes
     * RIGHT. The cast throws for a child without DrawerLayoutParams.
     */
    private int edgeOf(View child) {
        return Gravity.getAbsoluteGravity(((DrawerLayoutParams) child.getLayoutParams()).gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    public View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof DrawerLayoutParams && edgeOf(child) == gravity) return child;
        }
        return null;
    }

    /**
     * Any edge other than LEFT, including no horizontal gravity, reads the right-hand lock mode.
     */
    public int getDrawerLockMode(View drawer) {
        return edgeOf(drawer) == Gravity.LEFT ? lockModeLeft : lockModeRight;
    }

    public void closeDrawer(View drawer) {
        ((DrawerLayoutParams) drawer.getLayoutParams()).isPeeking = false;
        // A left drawer ends at minus its width, just off screen. A right drawer ends at the
        // layout's width. For example, a 300 px left drawer at 0 moves by -300.
        int left = edgeOf(drawer) == Gravity.LEFT ? -drawer.getWidth() : getWidth();
        drawer.offsetLeftAndRight(left - drawer.getLeft());
        invalidate();
    }

    /** Steps both drag helpers' settle; redraws while either still moves. */
    @Override
    public void computeScroll() {
        // The non-short-circuit | makes both helpers step on every frame, even while the left one
        // is still settling.
        if (leftDragger.continueSettling() | rightDragger.continueSettling()) postInvalidateOnAnimation();
    }
}
