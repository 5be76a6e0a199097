/*
 * Turns a DrawableItem into a Drawable, and reports whether a given item is handled.
 */
package app.drawable;

import app.media.DrawableItem;

import android.graphics.drawable.Drawable;

public interface DrawableResolver {
    Drawable resolveDrawable(DrawableItem item);

    boolean accepts(DrawableItem item);
}
