/*
 * Combines several keys into one. A URI matches if any member matches, the URI string comes from
 * the first member, and equality and hashing follow the list's elements in order.
 */
package app.cache;

import android.net.Uri;

import java.util.ArrayList;

/**
 * A key composed of multiple cache keys.
 */
public final class MultiCacheKey implements CacheKey {
    /**
     * Raw list whose elements are cast to CacheKey when used. It is stored as given, so later
     * changes the caller makes to the list show through this key.
     */
    public final ArrayList keys;

    public MultiCacheKey(ArrayList keys) {
        this.keys = keys;
    }

    @Override
    public final boolean matches(Uri uri) {
        int i = 0;
        while (true) {
            if (i >= keys.size()) {
                return false;
            }
            // Stops at the first member that matches; an empty list gives false.
            if (((CacheKey) keys.get(i)).matches(uri)) {
                return true;
            }
            i++;
        }
    }

    @Override
    public final boolean isResultCacheable() {
        return false;
    }

    @Override
    public final String getUriString() {
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        return ((CacheKey) keys.get(0)).getUriString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof MultiCacheKey) && keys.equals(((MultiCacheKey) obj).keys);
    }

    @Override
    public final int hashCode() {
        return keys.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiCacheKey:" + keys.toString();
    }
}
