package app.animation;

import java.util.List;

/** A keyframe animation that interpolates between its keyframes. */
public final class InterpolatedKeyframeAnimation extends KeyframeAnimation {
    public InterpolatedKeyframeAnimation(List<?> keyframes) {
        super(keyframes);
    }
}
