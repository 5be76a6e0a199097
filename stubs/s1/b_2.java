// Stand-in for Fresco (outside code that can't be had here); only the members this project calls.
package s1;

/** An image format; a is JPEG. */
public final class b_2 {
    public static final b_2 a = new b_2("JPEG");
    private final String name;

    public b_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
