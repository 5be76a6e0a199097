/*
 * Wraps a B_2 sink so I/O failures never reach the caller: the first IOException from write, flush
 * or close runs onError once and marks the sink failed. After that, writes and flushes are
 * dropped, but close still goes to the delegate.
 */
package lrucache;

import H6.B_2;

import java.io.IOException;

public final class GuardedSink implements B_2 {
    private final B_2 delegate;
    private final Runnable onError;
    private boolean failed;

    public GuardedSink(B_2 delegate, Runnable onError) {
        this.delegate = delegate;
        this.onError = onError;
    }

    @Override
    public void write(byte[] data, int offset, int count) {
        if (failed) return;
        try {
            delegate.write(data, offset, count);
        } catch (IOException e) {
            fail();
        }
    }

    @Override
    public void flush() {
        if (failed) return;
        try {
            delegate.flush();
        } catch (IOException e) {
            fail();
        }
    }

    @Override
    public void close() {
        try {
            delegate.close();
        } catch (IOException e) {
            fail();
        }
    }

    private void fail() {
        // Keeps onError to one run even when close fails after an earlier write failure.
        if (!failed) {
            failed = true;
            onError.run();
        }
    }
}
