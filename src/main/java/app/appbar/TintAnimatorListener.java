/*
 * On each animation frame, derives a color from the app bar's base color, the animated fraction
 * and the default color of the given list, and applies it to the fill drawable. It tints the app
 * bar's foreground only while the foreground color still equals the one captured at construction.
 * The animator must produce Float values.
 */
package app.appbar;

import colors.ColorUtil;

import app.tasks.ExceptionFactory;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import shape.FillDrawable;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class TintAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ColorStateList colors;
    public final AppBar appBar;
    public final FillDrawable drawable;
    /**
     * Captured foreground color. A null here never matches, because the check needs a non-null
     * current color and equals(null) is false.
     */
    public final Integer expectedForegroundColor;

    public TintAnimatorListener(AppBar appBar, ColorStateList colors, FillDrawable drawable, Integer expectedForegroundColor) {
        this.appBar = appBar;
        this.colors = colors;
        this.drawable = drawable;
        this.expectedForegroundColor = expectedForegroundColor;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        AppBar appBar = this.appBar;
        AbstractCollection otherListeners = appBar.otherListeners;
        ArrayList listeners = appBar.listeners;
        float fraction = (Float) animation.getAnimatedValue();
        int color = ColorUtil.blend(appBar.baseColor, fraction, this.colors.getDefaultColor());
        this.drawable.setFillColor(ColorStateList.valueOf(color));
        if (appBar.foreground != null) {
            Integer currentColor = appBar.foregroundColor;
            if (currentColor != null && currentColor.equals(this.expectedForegroundColor)) {
                appBar.foreground.setTint(color);
            }
        }
        // Any entry in listeners ends the update with an exception: ClassCastException for a
        // non-null entry, or NullPointerException for a null one when the drawable's state holds a
        // fill color.
        if (!listeners.isEmpty()) {
            for (Object listener : listeners) {
                // Only null elements are expected in this list.
                if (listener != null) {
                    throw new ClassCastException();
                }
                if (this.drawable.state.fillColor != null) {
                    throw new NullPointerException();
                }
            }
        }
        // Likewise, any element in otherListeners makes the update throw the exception
        // ExceptionFactory builds from the iterator, after the colors are already applied.
        if (!otherListeners.isEmpty()) {
            Iterator it = otherListeners.iterator();
            if (it.hasNext()) {
                throw ExceptionFactory.fromIterator(it);
            }
        }
    }
}
