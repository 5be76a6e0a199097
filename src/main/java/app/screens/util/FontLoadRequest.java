package app.screens.util;

import android.content.Context;

/** A request to load the downloadable emoji font for a context. */
public final class FontLoadRequest {
    public final Context source;

    public FontLoadRequest(Context source) {
        this.source = source;
    }
}
