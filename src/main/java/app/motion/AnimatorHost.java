/*
 * Gives an Animator after a preparation step.
 */
package app.motion;

import android.animation.Animator;

public interface AnimatorHost {
    void prepare();

    Animator getAnimator();
}
