// Stand-in for Fresco (outside code that can't be had here); only the members this project calls.
package J1;

/** Transcode result: j = 0 resized, 1 not resized, 2 error. */
public final class b_2 {
    public final int j;

    public b_2(int status) {
        j = status;
    }
}
