/*
 * Static checks that throw AssertionError on a false condition or a null value, plus helpers that
 * build task-runner log lines and turn nanosecond durations into fixed-width text.
 */
package app.insets;

import taskrunner.QueuedTask;
import taskrunner.TaskExecutor;
import taskrunner.TaskQueue;

/** Assertions and task-runner log lines. */
public final class TraceLog {
    public static void d(boolean condition) {
        if (!condition) throw new AssertionError();
    }

    public static void assertCondition(boolean condition, String message) {
        if (!condition) throw new AssertionError(message);
    }

    public static void trace(Object value) {
        if (value == null) throw new AssertionError("Expected object to not be null!");
    }

    public static void log(QueuedTask task, TaskQueue queue, String message) {
        TaskExecutor.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name);
    }

    public static String formatDuration(long ns) {
        String s;
        // Each branch rounds half away from zero: 1_499_999 ns gives (1_499_999 + 500_000) /
        // 1_000_000 = 1 ms. Values at or above 999_500 ns move up a unit, so 999_600 ns reads "1
        // ms". Negative values subtract before dividing because integer division truncates toward
        // zero.
        if (ns <= -999_500_000) s = (ns - 500_000_000) / 1_000_000_000 + " s ";
        else if (ns <= -999_500) s = (ns - 500_000) / 1_000_000 + " ms";
        else if (ns <= 0) s = (ns - 500) / 1_000 + " µs";
        else if (ns < 999_500) s = (ns + 500) / 1_000 + " µs";
        else if (ns < 999_500_000) s = (ns + 500_000) / 1_000_000 + " ms";
        else s = (ns + 500_000_000) / 1_000_000_000 + " s ";
        // "%6s" pads on the left, so log columns line up.
        return String.format("%6s", s);
    }
}
