/*
 * Contract shared by StringCacheKey and MultiCacheKey; both implementations shown always return
 * false from isResultCacheable.
 */
package app.cache;

import android.net.Uri;

/**
 * Key of a cache entry.
 */
public interface CacheKey {
    /**
     * Returns true if this cache key refers to the provided uri.
     */
    boolean matches(Uri uri);

    /**
     * Returns the string this key was built from.
     */
    String getUriString();

    boolean isResultCacheable();
}
