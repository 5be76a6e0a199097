/*
 * Vertical LinearLayout whose children carry app.appbar.LayoutParams scroll flags; the
 * layout-params overrides supply those params, so the casts in the range methods hold. The range
 * methods turn the flags and measured heights into pixel ranges, and setExpanded passes one of
 * them to its AppBarLayout$BaseBehavior.
 */
package app.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.appbar.AppBarLayout$BaseBehavior;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;

/** A vertical app bar whose children scroll away by their scroll flags (1 scroll, 2 exit until collapsed, 4 enter always, 8 enter always collapsed). */
public class AppBar extends LinearLayout {
    public Drawable foreground;
    public Integer foregroundColor;
    public int baseColor;
    public final ArrayList<Object> listeners = new ArrayList<>();
    public final AbstractCollection<Object> otherListeners = new HashSet<>();
    public final AppBarLayout$BaseBehavior behavior = new AppBarLayout$BaseBehavior();

    public AppBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Sums the leading run of scroll-flagged children and stops at the first child without the
     * flag; an exit-until-collapsed child counts only down to its minimum height and ends the run.
     * For example, heights 100 (flags 1) then 80 (flags 3, min 20), with no margins, give
     * 100+80-20=160.
     */
    public int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            app.appbar.LayoutParams lp = (app.appbar.LayoutParams) child.getLayoutParams();
            if ((lp.scrollFlags & 1) == 0) break;
            range += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if ((lp.scrollFlags & 2) != 0) {
                range -= child.getMinimumHeight();
                break;
            }
        }
        // Clamps the result, because a minimum height above the measured height can make the sum
        // negative.
        return Math.max(0, range);
    }

    /**
     * Walks the children bottom-up and counts those with both scroll and enter-always (mask 5),
     * adding their margins plus the minimum height if enter-always-collapsed, the height minus the
     * minimum if exit-until-collapsed, or else the full height. Children without those flags below
     * the first match are skipped; one above a counted child ends the walk. For example, a bottom
     * child of 50 (flags 5) under one of 100 (flags 0) gives 50.
     */
    public int getDownNestedPreScrollRange() {
        int range = 0;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            app.appbar.LayoutParams lp = (app.appbar.LayoutParams) child.getLayoutParams();
            if ((lp.scrollFlags & 5) == 5) {
                range += lp.topMargin + lp.bottomMargin;
                if ((lp.scrollFlags & 8) != 0) {
                    range += child.getMinimumHeight();
                } else if ((lp.scrollFlags & 2) != 0) {
                    range += child.getMeasuredHeight() - child.getMinimumHeight();
                } else {
                    range += child.getMeasuredHeight();
                }
            } else if (range > 0) {
                break;
            }
        }
        return Math.max(0, range);
    }

    /** Sets the behaviour's offset, which moves the bar with it, to 0 (fully in) or -totalScrollRange (fully scrolled out). */
    public void setExpanded(boolean expanded) {
        behavior.B(null, this, expanded ? 0 : -getTotalScrollRange());
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof app.appbar.LayoutParams;
    }

    @Override
    protected app.appbar.LayoutParams generateDefaultLayoutParams() {
        return new app.appbar.LayoutParams();
    }

    @Override
    public app.appbar.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new app.appbar.LayoutParams(getContext(), attrs);
    }

    @Override
    protected app.appbar.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LinearLayout.LayoutParams) return new app.appbar.LayoutParams((LinearLayout.LayoutParams) p);
        if (p instanceof MarginLayoutParams) return new app.appbar.LayoutParams((MarginLayoutParams) p);
        return new app.appbar.LayoutParams(p);
    }
}
