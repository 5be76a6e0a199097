package app.runner;

import app.completion.CompletionSource;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

/** Runs the callable and completes the source with its value, a cancellation or the error. */
public final class CompletionRunnable implements Runnable {
    private final Callable<?> callable;
    private final CompletionSource source;

    public CompletionRunnable(Callable<?> callable, int kind, CompletionSource source) {
        this.callable = callable;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(callable.call());
        } catch (CancellationException e) {
            source.setCancelled();
        } catch (Exception e) {
            source.setError(e);
        }
    }
}
