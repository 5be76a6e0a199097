// Stand-in for Okio (outside code that can't be had here); only the members this project calls.
package H6;

import java.io.IOException;
import java.io.InputStream;

/** (InputStream, F_2) reads the stream; (C_2, d_2) reads through a socket timeout. */
public final class d_2 implements D_2 {
    private final InputStream in;
    private final F_2 timeout;
    private final d_2 source;

    public d_2(InputStream in, F_2 timeout) {
        this.in = in;
        this.timeout = timeout;
        this.source = null;
    }

    public d_2(C_2 timeout, d_2 source) {
        this.in = null;
        this.timeout = timeout;
        this.source = source;
    }

    @Override
    public int read(byte[] into, int offset, int count) throws IOException {
        if (source != null) {
            try {
                return source.read(into, offset, count);
            } catch (IOException e) {
                throw ((C_2) timeout).exit(e);
            }
        }
        timeout.throwIfReached();
        return count == 0 ? 0 : in.read(into, offset, count);
    }

    @Override
    public void close() throws IOException {
        if (source != null) source.close();
        else in.close();
    }
}
