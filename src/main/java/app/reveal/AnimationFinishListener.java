/*
 * A callback run once an animation finishes.
 */
package app.reveal;

public interface AnimationFinishListener {
    void onAnimationFinished();
}
