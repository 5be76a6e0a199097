package app.animatable;

import app.animation.KeyframeAnimation;
import java.util.List;

/** An animatable value: its keyframes, and the animation that plays them. */
public interface AnimatableSource {
    KeyframeAnimation createAnimation();

    List<?> getKeyframes();

    boolean isStatic();
}
