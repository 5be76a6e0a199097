package app.delegates;

import app.cache.CacheKey;
import outputs.EntryOutput;

/** Where finished entries are stored under their key. */
public interface EntryStore {
    void replaceEntry(CacheKey key, EntryOutput output);
}
