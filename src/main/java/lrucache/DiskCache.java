/*
 * Finishes an edit of a cache entry under the cache lock, either publishing the editor's dirty
 * files as the entry's clean files or deleting them. A brand-new entry can be published only if
 * every value index was written; otherwise the edit is rolled back and an exception thrown.
 */
package lrucache;

import app.diskcache.Editor;

import java.io.File;

public class DiskCache {
    /** Whether files can be deleted while open; when not, detached entries become zombies. */
    public boolean readable = true;

    public synchronized void completeEdit(Editor editor, boolean success) {
        CacheEntry entry = (CacheEntry) editor.entry;
        // Only the entry's current writer may finish it; after any completion writer is null, so a
        // second call with the same editor throws.
        if (entry.writer != editor) throw new IllegalStateException();
        if (success && !entry.readable) {
            boolean[] written = (boolean[]) editor.written;
            for (int i = 0; i < written.length; i++) {
                if (!written[i]) {
                    // Rolls the edit back first, so the dirty files are deleted and writer cleared
                    // before the exception leaves.
                    completeEdit(editor, false);
                    throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                }
            }
        }
        boolean publish = success && !entry.zombie;
        for (int i = 0; i < entry.dirtyFiles.length; i++) {
            File dirty = entry.dirtyFiles[i];
            if (publish && dirty.exists()) {
                entry.cleanFiles[i].delete();
                // An index with no dirty file keeps its previous clean file.
                dirty.renameTo(entry.cleanFiles[i]);
            } else {
                dirty.delete();
            }
        }
        entry.writer = null;
        if (publish) entry.readable = true;
    }
}
