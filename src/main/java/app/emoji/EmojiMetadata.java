package app.emoji;

import android.graphics.Typeface;
import java.nio.ByteBuffer;

/** The loaded emoji font and its parsed metadata. */
public final class EmojiMetadata {
    public EmojiMetadata(Typeface typeface, ByteBuffer metadata) {
    }
}
