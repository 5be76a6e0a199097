// Stand-in for Fresco (outside code that can't be had here); only the members this project calls.
package S0;

public final class j_2 {
    public static <T> T d(String message, T reference) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }
}
