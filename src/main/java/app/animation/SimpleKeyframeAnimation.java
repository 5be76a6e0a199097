package app.animation;

import java.util.List;

/** A keyframe animation of static keyframes, of the value type given by kind. */
public final class SimpleKeyframeAnimation extends KeyframeAnimation {
    public final int kind;

    public SimpleKeyframeAnimation(int kind, List<?> keyframes) {
        super(keyframes);
        this.kind = kind;
    }
}
