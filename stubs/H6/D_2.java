// Stand-in for Okio (outside code that can't be had here); only the members this project calls.
package H6;

import java.io.Closeable;
import java.io.IOException;

/** read returns the count read, or -1 at the end. */
public interface D_2 extends Closeable {
    int read(byte[] into, int offset, int count) throws IOException;
}
