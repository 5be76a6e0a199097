/*
 * On every animation frame, hands the animated Integer, with the stored coordinator layout and app
 * bar, to the behavior's B method.
 */
package app.appbar;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout$BaseBehavior;

public final class AppBarScrollListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout$BaseBehavior behavior;
    public final CoordinatorLayout parent;
    public final AppBar appBar;

    public AppBarScrollListener(AppBar appBar, CoordinatorLayout coordinatorLayout, AppBarLayout$BaseBehavior behavior) {
        this.behavior = behavior;
        this.parent = coordinatorLayout;
        this.appBar = appBar;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Integer values, such as one from
        // ValueAnimator.ofInt; Float values would throw ClassCastException.
        this.behavior.B(this.parent, this.appBar, (Integer) animation.getAnimatedValue());
    }
}
