package app.animation;

/** An animation over a list of keyframes. */
public abstract class KeyframeAnimation {
}
