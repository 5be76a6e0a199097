package pipeline;

public final class PipelineLimits {
    public final long defaultSize;

    public PipelineLimits(long minimumSize, long lowSpaceSize, long defaultSize) {
        this.defaultSize = defaultSize;
    }
}
