package fastscroll;

import android.animation.ValueAnimator;
import android.view.View;

/** Fades a view; animationState is 0 hidden, 1 fading in, 2 shown, 3 fading out. */
public final class AnimatedFader {
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0f, 1f);
    public int animationState;

    public AnimatedFader(View view) {
        showHideAnimator.addUpdateListener(a -> view.setAlpha((Float) a.getAnimatedValue()));
    }
}
