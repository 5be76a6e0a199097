/*
 * A shared instance that loads drawables through Context.getDrawable, which applies the context's
 * theme.
 */
package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads drawables (vectors included) from resources. */
public final class ResourceDrawables {
    private static final ResourceDrawables INSTANCE = new ResourceDrawables();

    public static ResourceDrawables getInstance() {
        return INSTANCE;
    }

    public Drawable loadDrawable(Context context, int resId) {
        // An unknown resId throws Resources.NotFoundException.
        return context.getDrawable(resId);
    }
}
