package app.fonts;

import app.text.FontCallback;

/** A font request and the callback waiting for its typeface. */
public final class FontRequestHolder {
    public final FontCallback callback;

    public FontRequestHolder(FontCallback callback) {
        this.callback = callback;
    }
}
