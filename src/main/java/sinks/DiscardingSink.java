/*
 * A B_2 sink that accepts writes, flushes and closes and does nothing with them.
 */
package sinks;

import H6.B_2;

public final class DiscardingSink implements B_2 {
    @Override
    public void write(byte[] data, int offset, int count) {
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
