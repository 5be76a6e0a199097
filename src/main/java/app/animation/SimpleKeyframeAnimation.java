package app.animation;

import java.util.List;

/** A keyframe animation of static keyframes. */
public final class SimpleKeyframeAnimation extends KeyframeAnimation {
    public SimpleKeyframeAnimation(int kind, List<?> keyframes) {
    }
}
