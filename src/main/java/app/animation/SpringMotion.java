/*
 * Animates one float property with a damped spring: applyValue writes values through the Property,
 * and the nested Spring advances position and velocity in closed form, returning a new MassState
 * on each call. Motions created on one thread share that thread's AnimationFrameHandler.
 */
package app.animation;

import android.util.Property;
import java.util.ArrayList;

/** A spring-driven animation of one float property of a target. */
public final class SpringMotion {
    /**
     * withInitial builds the handler on a thread's first handler() call; because the handler
     * fetches a Choreographer, that thread needs a Looper.
     */
    private static final ThreadLocal<AnimationFrameHandler> HANDLER = ThreadLocal.withInitial(AnimationFrameHandler::new);

    private final Object target;
    private final Property<Object, Float> property;
    public final Spring spring;
    public final ArrayList<Object> endListeners = new ArrayList<>();
    public long lastFrameTime;
    public float value;
    public float velocity;
    public boolean endRequested;
    public float pendingPosition = Float.MAX_VALUE;
    public boolean running;

    public SpringMotion(Object target, Property<Object, Float> property, Spring spring) {
        this.target = target;
        this.property = property;
        this.spring = spring;
    }

    /** The frame handler of the calling (looper) thread. */
    public static AnimationFrameHandler handler() {
        return HANDLER.get();
    }

    public void applyValue(float v) {
        property.set(target, v);
    }

    public static final class MassState {
        public double value;
        public double velocity;
    }

    /** A damped spring toward finalPosition; thresholds say when it is at rest. */
    public static final class Spring {
        public double finalPosition;
        public final double valueThreshold;
        public final double velocityThreshold;
        private final double naturalFreq;
        private final double dampingRatio;

        public Spring(double finalPosition, double stiffness, double dampingRatio, double minimumVisibleChange) {
            this.finalPosition = finalPosition;
            // The natural frequency assumes unit mass: stiffness 1500 gives about 38.7 rad/s.
            this.naturalFreq = Math.sqrt(stiffness);
            this.dampingRatio = dampingRatio;
            // The value threshold is 0.75 of the minimum visible change, and the velocity
            // threshold is 62.5 times that; for example, 0.004 gives 0.003 and 0.1875.
            this.valueThreshold = Math.abs(minimumVisibleChange * 0.75);
            this.velocityThreshold = valueThreshold * 62.5;
        }

        /** Position and velocity dtMs after (pos, vel). */
        public MassState advance(double pos, double vel, long dtMs) {
            // Works in seconds and in displacement from finalPosition, which is added back at the
            // end.
            double t = dtMs / 1000d;
            double x0 = pos - finalPosition;
            double w = naturalFreq;
            double z = dampingRatio;
            double x;
            double v;
            // Overdamped case: the coefficients a and b satisfy a+b=x0 and a*gMinus+b*gPlus=vel,
            // so the curve starts at the given position and velocity.
            if (z > 1) {
                double root = w * Math.sqrt(z * z - 1);
                double gPlus = -z * w + root;
                double gMinus = -z * w - root;
                double b = (gMinus * x0 - vel) / (gMinus - gPlus);
                double a = x0 - b;
                x = a * Math.exp(gMinus * t) + b * Math.exp(gPlus * t);
                v = a * gMinus * Math.exp(gMinus * t) + b * gPlus * Math.exp(gPlus * t);
            } else if (z == 1) {
                double b = vel + w * x0;
                double e = Math.exp(-w * t);
                x = (x0 + b * t) * e;
                v = (x0 + b * t) * e * -w + b * e;
            } else {
                // Underdamped case, including z=0; for example, stiffness 100 and z 0.5 give w=10,
                // wd≈8.66 and a decay of e^(-5t).
                double wd = w * Math.sqrt(1 - z * z);
                double s = (z * w * x0 + vel) / wd;
                double e = Math.exp(-z * w * t);
                x = e * (x0 * Math.cos(wd * t) + s * Math.sin(wd * t));
                v = x * -w * z + e * (-wd * x0 * Math.sin(wd * t) + wd * s * Math.cos(wd * t));
            }
            MassState state = new MassState();
            state.value = x + finalPosition;
            state.velocity = v;
            return state;
        }
    }
}
