/*
 * Unlike the assert keyword, assertCondition throws AssertionError with the message even when JVM
 * assertions are disabled.
 */
package app.checks;

public final class Checks {
    public static void assertCondition(boolean condition, String message) {
        if (!condition) throw new AssertionError(message);
    }
}
