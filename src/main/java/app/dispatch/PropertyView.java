package app.dispatch;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

/** A view driven by observed properties: each change lays it out and redraws it. */
public class PropertyView extends View {
    public Object value;

    public PropertyView(Context context) {
        super(context);
    }

    public static void notifyChanged(PropertyView view, Float oldValue, Float newValue) {
        view.changed();
    }

    public static void notifyChanged(PropertyView view, String oldValue, String newValue) {
        view.changed();
    }

    public static void notifyChanged(PropertyView view, Integer oldValue, Integer newValue) {
        view.changed();
    }

    public static void notifyChanged(PropertyView view, Boolean oldValue, Boolean newValue) {
        view.changed();
    }

    /** The selected menu item becomes the view's value. */
    public static void handleMenuItem(PropertyView view, MenuItem item) {
        view.value = item;
        view.changed();
    }

    public void clearValue(Object replacement) {
        value = replacement;
    }

    private void changed() {
        requestLayout();
        invalidate();
    }
}
