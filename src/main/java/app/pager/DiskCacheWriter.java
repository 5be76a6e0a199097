package app.pager;

import app.cache.CacheKey;
import app.delegates.EntryStore;
import outputs.EntryOutput;

/** Writes a staged entry to the disk store; fetcher is the staging area the entry is then dropped from. */
public final class DiskCacheWriter {
    public final EntryStore fetcher;
    private final EntryStore disk;

    public DiskCacheWriter(EntryStore staging, EntryStore disk) {
        this.fetcher = staging;
        this.disk = disk;
    }

    public void fillEntry(CacheKey key, EntryOutput output) {
        disk.replaceEntry(key, output);
    }
}
