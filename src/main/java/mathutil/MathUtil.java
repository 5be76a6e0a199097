package mathutil;

public final class MathUtil {
    /** (a - b) * t + c */
    public static float lerp(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }
}
