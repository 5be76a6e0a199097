// Stand-in for Fresco (outside code that can't be had here); only the members this project calls.
package s1;

/** An image format; a is JPEG. */
public final class b_2 {
    public static final b_2 a = new b_2("JPEG", "jpeg");
    public final String name;
    public final String fileExtension;

    public b_2(String name, String fileExtension) {
        this.name = name;
        this.fileExtension = fileExtension;
    }

    @Override
    public String toString() {
        return name;
    }
}
