// Stand-in for Fresco (outside code that can't be had here); only the members this project calls.
package E1;

import java.io.OutputStream;

/** Output stream writing into buffers from the pool; e() hands out what was written. */
public final class u_2 extends OutputStream {
    private final s_2 pool;
    private byte[] buffer;
    private int count;

    public u_2(s_2 pool, int initialCapacity) {
        this.pool = pool;
        this.buffer = pool.get(initialCapacity);
    }

    @Override
    public void write(int b) {
        write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] data, int offset, int length) {
        if (buffer == null) throw new IllegalStateException("closed");
        if (count + length > buffer.length) {
            byte[] bigger = pool.get(Math.max(count + length, buffer.length * 2));
            System.arraycopy(buffer, 0, bigger, 0, count);
            pool.release(buffer);
            buffer = bigger;
        }
        System.arraycopy(data, offset, buffer, count, length);
        count += length;
    }

    public byte[] e() {
        if (buffer == null) throw new IllegalStateException("closed");
        byte[] result = new byte[count];
        System.arraycopy(buffer, 0, result, 0, count);
        return result;
    }

    @Override
    public void close() {
        if (buffer != null) pool.release(buffer);
        buffer = null;
    }
}
