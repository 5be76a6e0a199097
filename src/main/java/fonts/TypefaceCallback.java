/*
 * A callback that receives a Typeface once it is loaded.
 */
package fonts;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void onTypefaceLoaded(Typeface typeface);
}
