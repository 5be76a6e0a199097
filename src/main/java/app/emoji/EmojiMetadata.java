package app.emoji;

import android.graphics.Typeface;
import java.nio.ByteBuffer;

/** The loaded emoji font and its parsed metadata. */
public final class EmojiMetadata {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public EmojiMetadata(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
