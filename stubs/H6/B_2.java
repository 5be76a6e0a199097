// Stand-in for Okio (outside code that can't be had here); only the members this project calls.
package H6;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface B_2 extends Closeable, Flushable {
    void write(byte[] data, int offset, int count) throws IOException;
}
