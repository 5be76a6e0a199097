// Stand-in for Okio (outside code that can't be had here); only the members this project calls.
package H6;

import java.io.IOException;

/** Buffered source: reads the source 8 KiB at a time and serves reads from that buffer. */
public final class x_2 implements D_2 {
    private final D_2 source;
    private final byte[] buffer = new byte[8192];
    private int pos;
    private int limit;
    private boolean closed;

    public x_2(D_2 source) {
        this.source = source;
    }

    @Override
    public int read(byte[] into, int offset, int count) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        if (count == 0) return 0;
        if (pos == limit) {
            int n = source.read(buffer, 0, buffer.length);
            if (n < 0) return -1;
            pos = 0;
            limit = n;
        }
        int n = Math.min(count, limit - pos);
        System.arraycopy(buffer, pos, into, offset, n);
        pos += n;
        return n;
    }

    @Override
    public void close() throws IOException {
        if (closed) return;
        closed = true;
        source.close();
    }
}
