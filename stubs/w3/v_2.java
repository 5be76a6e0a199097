// Stand-in for Play services common internals (outside code that can't be had here); only the members this project calls.
package w3;

/** Argument and null checks. */
public final class v_2 {
    public static void a(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    public static void c(boolean condition, String format, Object... args) {
        if (!condition) throw new IllegalArgumentException(String.format(format, args));
    }

    public static <T> T g(String message, T value) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
