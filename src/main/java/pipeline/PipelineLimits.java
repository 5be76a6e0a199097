/*
 * Three immutable size limits, a minimum, a low-space and a default, stored without any ordering
 * check.
 */
package pipeline;

public final class PipelineLimits {
    public final long minimumSize;
    public final long lowSpaceSize;
    public final long defaultSize;

    public PipelineLimits(long minimumSize, long lowSpaceSize, long defaultSize) {
        this.minimumSize = minimumSize;
        this.lowSpaceSize = lowSpaceSize;
        this.defaultSize = defaultSize;
    }
}
