package app.animation;

import java.util.List;

/** An animation over a list of keyframes. */
public abstract class KeyframeAnimation {
    protected final List<?> keyframes;

    protected KeyframeAnimation(List<?> keyframes) {
        this.keyframes = keyframes;
    }
}
