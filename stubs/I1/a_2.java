// Stand-in for Material's MaterialAttributes (outside code that can't be had here); only the members this project calls.
package I1;

import android.content.Context;
import android.util.TypedValue;

public final class a_2 {
    /** The theme's value for the attribute, or null when the theme does not set it. */
    public static TypedValue O(Context context, int attributeResId) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attributeResId, value, true) ? value : null;
    }
}
