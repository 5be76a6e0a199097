/*
 * Lists entries whose sources supply a tint list and a drawable state, and accepts either one tint
 * color or a whole ColorStateList.
 */
package app.drawable;

import android.content.res.ColorStateList;
import java.util.Collection;

/** Something tinted after the state of its sources. */
public interface TintTarget {
    Collection<? extends Entry> getTintEntries();

    void setTint(int color);

    void setTintList(ColorStateList tint);

    interface Entry {
        Source getSource();
    }

    interface Source {
        ColorStateList getTintList();

        int[] getDrawableState();
    }
}
