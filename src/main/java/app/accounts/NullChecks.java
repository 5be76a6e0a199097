/*
 * ensure returns its argument unchanged and throws NullPointerException when the argument is null.
 */
package app.accounts;

public final class NullChecks {
    public static <T> T ensure(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
