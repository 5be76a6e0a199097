// Stand-in for Fresco (outside code that can't be had here); only the members this project calls.
package C1;

import java.io.Closeable;

/** Encoded image over a reference to its bytes: j = format (read from the bytes by I()), r = sample size. */
public final class g implements Closeable {
    private W0.b_2 bytes;
    private boolean parsed;
    public s1.b_2 j;
    public int r = 1;

    public g(W0.b_2 reference) {
        bytes = reference;
    }

    public void M() {
        if (!parsed) I();
    }

    public void I() {
        parsed = true;
        byte[] data = bytes == null ? null : (byte[]) bytes.get();
        if (data != null && data.length >= 3 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8 && (data[2] & 0xff) == 0xff) {
            j = s1.b_2.a;
        }
    }

    /** Lets go of the bytes; the reference stays its owner's to close. */
    @Override
    public void close() {
        bytes = null;
    }
}
