/*
 * s starts an OverScroller run that moves the child from its current position to the target and
 * marks the helper as settling. The parent's computeScroll then calls continueSettling each frame,
 * which shifts the captured child by the gap between the scroller position and the child's
 * position. The captured view is shared between these calls and is released when the state returns
 * to 0.
 */
package dragging;

import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import app.dispatch2.DispatchRunnable;

/** Slides a child of its parent to a target position; state 0 idle, 2 settling. */
public class ViewDragHelper {
    private final ViewGroup parent;
    private final OverScroller scroller;
    // edge size in px
    public final int o;
    public int dragState;
    private View captured;

    public ViewDragHelper(ViewGroup parent) {
        this.parent = parent;
        this.scroller = new OverScroller(parent.getContext());
        // Converts 20 dp to pixels, rounding to nearest. At density 2.75 this gives 55.5, which
        // truncates to 55.
        this.o = (int) (20 * parent.getResources().getDisplayMetrics().density + 0.5f);
    }

    // smoothSlideViewTo
    public boolean s(View child, int left, int top) {
        captured = child;
        // A child at left 100 with a target of 0 gives dx -100, a 256 ms slide to the left.
        int dx = left - child.getLeft();
        int dy = top - child.getTop();
        // The child is already at the target, so any run stops, the helper goes idle, and s
        // reports that no settling is needed.
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            setDragState(0);
            return false;
        }
        scroller.startScroll(child.getLeft(), child.getTop(), dx, dy, 256);
        setDragState(2);
        return true;
    }

    /** One settle step; going idle is posted rather than done here. */
    public boolean continueSettling() {
        if (dragState == 2) {
            boolean more = scroller.computeScrollOffset();
            int dx = scroller.getCurrX() - captured.getLeft();
            int dy = scroller.getCurrY() - captured.getTop();
            if (dx != 0) captured.offsetLeftAndRight(dx);
            if (dy != 0) captured.offsetTopAndBottom(dy);
            // Ends the run early once the current position equals the final position, even if the
            // scroller's duration has not run out.
            if (more && scroller.getCurrX() == scroller.getFinalX() && scroller.getCurrY() == scroller.getFinalY()) {
                scroller.abortAnimation();
                more = false;
            }
            // This method does not change dragState, so it still returns true here and the parent
            // asks for another frame until the posted runnable runs.
            if (!more) parent.post(new DispatchRunnable(5, this));
        }
        return dragState == 2;
    }

    public void setDragState(int state) {
        if (dragState != state) {
            dragState = state;
            // Releasing the view on idle means the helper keeps no reference to a child it no
            // longer moves.
            if (state == 0) captured = null;
        }
    }
}
