/*
 * One listener class serves three animation targets. The constructor stores owner and value
 * untyped, and onAnimationUpdate casts them by kind, so a wrong pairing fails with
 * ClassCastException on the first frame rather than at construction. Kind 0 also needs an animator
 * that yields Float values.
 */
package app.appbar;

import app.dispatch.MapBridgeAdapter;

import app.tasks.ExceptionFactory;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.mapbox.maps.plugin.animation.CameraAnimationsPluginImpl;
import com.mapbox.maps.plugin.animation.animator.CameraAnimator;

import shape.FillDrawable;

import ui.ViewHost;

import java.util.Iterator;

/**
 * {@link ValueAnimator.AnimatorUpdateListener} whose update work is chosen by {@code kind}:
 * <ul>
 *   <li>{@code kind 0}: applies the animated value to the app bar's drawables.</li>
 *   <li>{@code kind 1}: invalidates the parent of the held view.</li>
 *   <li>otherwise: forwards the update of a camera animator to its plugin.</li>
 * </ul>
 */
public final class MultiUpdateAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object owner;          // AppBar for kind 0, MapBridgeAdapter for kind 1, CameraAnimationsPluginImpl otherwise
    public final Object value;          // FillDrawable for kind 0, CameraAnimator otherwise

    public MultiUpdateAnimatorListener(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0: {
                AppBar appBar = (AppBar) owner;
                FillDrawable drawable = (FillDrawable) this.value;

                float animatedValue = (Float) animation.getAnimatedValue();
                // The same animated value drives the given drawable and, when it is also a
                // FillDrawable, the app bar's foreground, so the two keep the same progress.
                drawable.setProgress(animatedValue);

                Drawable foreground = appBar.foreground;
                if (foreground instanceof FillDrawable) {
                    ((FillDrawable) foreground).setProgress(animatedValue);
                }
                // Both listener collections of the app bar must be empty. The first element found
                // in either makes the update throw the exception built from that iterator, after
                // both drawables have already been updated.
                Iterator it = appBar.listeners.iterator();
                if (it.hasNext()) {
                    throw ExceptionFactory.fromIterator(it);
                }
                Iterator it2 = appBar.otherListeners.iterator();
                if (it2.hasNext()) {
                    throw ExceptionFactory.fromIterator(it2);
                }
                return;
            }
            case 1:
                ((View) ((ViewHost) ((MapBridgeAdapter) owner).getTarget()).view.getParent()).invalidate();
                return;
            default: {
                CameraAnimationsPluginImpl cameraAnimationsPluginImpl = (CameraAnimationsPluginImpl) owner;
                CameraAnimator cameraAnimator = (CameraAnimator) this.value;

                // Passes the plugin, the camera animator and this frame's ValueAnimator to the
                // static a.
                CameraAnimationsPluginImpl.a(cameraAnimationsPluginImpl, cameraAnimator, animation);
                return;
            }
        }
    }
}
