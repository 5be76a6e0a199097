/*
 * Resolves typefaces per family, style and weight, and remembers them. A lookup first tries a
 * bundled font asset, then falls back to a system family of the same name. It then applies the
 * style, and the weight where the platform supports weights, before caching the result. The shared
 * DEFAULT instance and the synchronized lookup keep the HashMap cache to one thread at a time.
 */
package typefaces;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public final class TypefaceManager {
    public static final TypefaceManager DEFAULT = new TypefaceManager();

    private final Map<String, Typeface> cache = new HashMap<>();

    public synchronized Typeface getTypeface(String family, FontStyleSpec spec, AssetManager assets) {
        // Example key: family "serif", style 1 and weight 700 give "serif/1/700". An unset weight
        // gives "serif/1/-1", which is a separate cache entry.
        String key = family + "/" + spec.style + "/" + spec.weight;
        Typeface typeface = cache.get(key);
        if (typeface != null) return typeface;
        // Assets are tried as fonts/<family>.ttf and then fonts/<family>.otf. createFromAsset
        // throws a RuntimeException for a missing file, which moves on to the next extension, and
        // the first success stops the loop.
        for (String ext : new String[] {".ttf", ".otf"}) {
            try {
                typeface = Typeface.createFromAsset(assets, "fonts/" + family + ext);
                break;
            } catch (RuntimeException ignored) {
            }
        }
        // With no asset found, typeface is still null here, so the family name is passed to
        // Typeface.create as a system family.
        typeface = typeface == null ? Typeface.create(family, spec.style) : Typeface.create(typeface, spec.style);
        if (spec.weight >= 0 && Build.VERSION.SDK_INT >= 28) {
            // Typeface weights need API 28. The italic flag comes from the style bits: BOLD_ITALIC
            // (3) & ITALIC (2) is nonzero, so the result is italic. Below 28 the weight stays in
            // the key but is not applied.
            typeface = Typeface.create(typeface, spec.weight, (spec.style & Typeface.ITALIC) != 0);
        }
        cache.put(key, typeface);
        return typeface;
    }
}
