/*
 * Mutable settings filled in field by field, matching the arguments PipelineStorage,
 * PipelineLimits and Pipeline take.
 */
package pipeline;

import java.util.Comparator;

public final class PipelineConfig {
    public int version;
    public String directoryPath;
    public String directoryName;
    public Object errorLogger;
    public Comparator<?> entryComparator;
    public long minimumSizeLimit;
    public long lowSpaceSizeLimit;
    public long defaultSizeLimit;
    public Object eventListener;
}
