// Stand-in for Okio (outside code that can't be had here); only the members this project calls.
package H6;

import java.io.IOException;
import java.io.OutputStream;

/** kind 1: (OutputStream, F_2) writes to the stream; kind 0: (C_2, B_2) passes through a socket timeout. */
public final class c_2 implements B_2 {
    private final Object target;
    private final int kind;
    private final Object other;

    public c_2(Object target, int kind, Object other) {
        this.target = target;
        this.kind = kind;
        this.other = other;
    }

    @Override
    public void write(byte[] data, int offset, int count) throws IOException {
        if (kind == 1) {
            ((F_2) other).throwIfReached();
            ((OutputStream) target).write(data, offset, count);
        } else {
            try {
                ((B_2) other).write(data, offset, count);
            } catch (IOException e) {
                throw ((C_2) target).exit(e);
            }
        }
    }

    @Override
    public void flush() throws IOException {
        if (kind == 1) ((OutputStream) target).flush();
        else ((B_2) other).flush();
    }

    @Override
    public void close() throws IOException {
        if (kind == 1) ((OutputStream) target).close();
        else ((B_2) other).close();
    }
}
