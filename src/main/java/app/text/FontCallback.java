/*
 * Receives the typeface once a font load finishes.
 */
package app.text;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceLoaded(Typeface typeface);
}
