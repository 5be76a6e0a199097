// Stand-in for Okio (outside code that can't be had here); only the members this project calls.
package H6;

import java.io.IOException;

/** Buffered sink: gathers writes and hands them to the sink in 8 KiB pieces, on flush and on close. */
public final class w_2 implements B_2 {
    private final B_2 sink;
    private final byte[] buffer = new byte[8192];
    private int size;
    private boolean closed;

    public w_2(B_2 sink) {
        this.sink = sink;
    }

    @Override
    public void write(byte[] data, int offset, int count) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        while (count > 0) {
            if (size == buffer.length) emit();
            int n = Math.min(count, buffer.length - size);
            System.arraycopy(data, offset, buffer, size, n);
            size += n;
            offset += n;
            count -= n;
        }
    }

    private void emit() throws IOException {
        if (size > 0) sink.write(buffer, 0, size);
        size = 0;
    }

    @Override
    public void flush() throws IOException {
        if (closed) throw new IllegalStateException("closed");
        emit();
        sink.flush();
    }

    @Override
    public void close() throws IOException {
        if (closed) return;
        closed = true;
        try {
            emit();
        } finally {
            sink.close();
        }
    }
}
