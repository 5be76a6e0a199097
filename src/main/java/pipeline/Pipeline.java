package pipeline;

import java.util.Comparator;
import java.util.concurrent.Executor;

public final class Pipeline {
    public final PipelineStorage storage;
    public final PipelineLimits limits;
    public final Executor executor;

    public Pipeline(PipelineStorage storage, Comparator<?> entryComparator, PipelineLimits limits,
            Object eventListener, Object errorLogger, Executor executor) {
        this.storage = storage;
        this.limits = limits;
        this.executor = executor;
    }
}
