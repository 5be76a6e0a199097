/*
 * Immutable bundle of the parts one pipeline works with: storage directory, entry ordering, size
 * limits, event listener, error logger and executor. The constructor stores each reference as
 * given without validation.
 */
package pipeline;

import java.util.Comparator;
import java.util.concurrent.Executor;

public final class Pipeline {
    public final PipelineStorage storage;
    public final Comparator<?> entryComparator;
    public final PipelineLimits limits;
    public final Object eventListener;
    public final Object errorLogger;
    public final Executor executor;

    public Pipeline(PipelineStorage storage, Comparator<?> entryComparator, PipelineLimits limits,
            Object eventListener, Object errorLogger, Executor executor) {
        this.storage = storage;
        this.entryComparator = entryComparator;
        this.limits = limits;
        this.eventListener = eventListener;
        this.errorLogger = errorLogger;
        this.executor = executor;
    }
}
