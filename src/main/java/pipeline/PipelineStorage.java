/*
 * Derives a versioned directory: path /data/cache, name images and version 2 give
 * /data/cache/images/v2.
 */
package pipeline;

import java.io.File;

public final class PipelineStorage {
    public final File directory;
    public final Object errorLogger;

    public PipelineStorage(int version, String directoryPath, String directoryName, Object errorLogger) {
        this.directory = new File(new File(directoryPath, directoryName), "v" + version);
        this.errorLogger = errorLogger;
    }
}
