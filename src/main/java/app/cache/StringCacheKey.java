/*
 * Wraps one non-null string that serves as the key's identity, its URI string and its text form.
 */
package app.cache;

import android.net.Uri;

import java.util.Objects;

/**
 * This {@link CacheKey} implementation is good for simple use-cases where
 * a single string is sufficient to build the key.
 */
public final class StringCacheKey implements CacheKey {
    public final String key;

    public StringCacheKey(String key) {
        // A null key fails here with NullPointerException, so no other method ever sees a null
        // key.
        this.key = Objects.requireNonNull(key);
    }

    @Override
    public final boolean matches(Uri uri) {
        String uriString = uri.toString();
        // Tests whether the key contains the URI's text, not the reverse. For example, key
        // "a/b?x=1" matches a URI that prints as "a/b".
        return key.contains(uriString);
    }

    @Override
    public final boolean isResultCacheable() {
        return false;
    }

    @Override
    public final String getUriString() {
        return key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof StringCacheKey) && key.equals(((StringCacheKey) obj).key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return key;
    }
}
