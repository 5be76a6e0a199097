/*
 * Picks the fetched font file closest to a requested style and opens it through the content
 * resolver to build a Typeface.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import android.provider.FontsContract;
import java.io.IOException;

/** Builds typefaces from fetched font files. */
public final class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    /** The font closest to style (bit 0 bold, bit 1 italic), opened from its provider; null when it can't be read. */
    public Typeface h(Context context, FontsContract.FontInfo[] fonts, int style) {
        if (fonts.length == 0) return null;
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontsContract.FontInfo best = fonts[0];
        int bestScore = Integer.MAX_VALUE;
        for (FontsContract.FontInfo font : fonts) {
            // The score is the weight gap plus 2 for an italic mismatch. For style 3 (700,
            // italic), a 700 upright font scores 2 and a 600 italic one scores 100.
            int score = Math.abs(font.getWeight() - weight) + (font.isItalic() == italic ? 0 : 2);
            // Strict less-than, so ties keep the earlier font.
            if (score < bestScore) {
                best = font;
                bestScore = score;
            }
        }
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(best.getUri(), "r", null)) {
            // The provider may return no descriptor; try-with-resources closes it once the
            // Typeface is built.
            if (pfd == null) return null;
            return new Typeface.Builder(pfd.getFileDescriptor()).setWeight(best.getWeight()).setItalic(best.isItalic()).build();
        } catch (IOException e) {
            return null;
        }
    }
}
