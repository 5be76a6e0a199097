package lrucache;

import app.diskcache.Editor;

import java.io.File;

/** One key's files: clean ones hold the published value, dirty ones the edit in progress. */
public final class CacheEntry {
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public boolean zombie;
    public Editor writer;

    public CacheEntry(File directory, String key, int valueCount) {
        cleanFiles = new File[valueCount];
        dirtyFiles = new File[valueCount];
        for (int i = 0; i < valueCount; i++) {
            cleanFiles[i] = new File(directory, key + "." + i);
            dirtyFiles[i] = new File(directory, key + "." + i + ".tmp");
        }
    }
}
