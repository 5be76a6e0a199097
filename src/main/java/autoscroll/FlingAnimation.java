package autoscroll;

/** Ramps the scroll speed up from start and down after stop; values are in [0, 1]. */
public final class FlingAnimation {
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1;
    public long lastTime;
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float velocity;

    public float valueAt(long now) {
        if (now < startTime) return 0f;
        if (stopTime < 0 || now < stopTime) return 0.5f * clamp((now - startTime) / (float) rampUpDuration);
        return (1 - stopValue) + stopValue * clamp((now - stopTime) / (float) rampDownDuration);
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }
}
