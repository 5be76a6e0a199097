package measureoutput;

public final class MeasureOutput {
    /** Packs a size: width bits high, height bits low. */
    public static long make(int width, int height) {
        return ((long) Float.floatToRawIntBits(width)) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
