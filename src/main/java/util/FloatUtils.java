/*
 * Clamps a float into [0, 1]: 1.5 gives 1 and -0.2 gives 0. NaN passes through unchanged, because
 * Math.min and Math.max return NaN.
 */
package util;

public final class FloatUtils {
    public static float normalize(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
