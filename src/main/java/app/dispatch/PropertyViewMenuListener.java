package app.dispatch;

import listeners.ItemSelectedListener;

/** Sends menu item selections to a PropertyView. */
public final class PropertyViewMenuListener implements ItemSelectedListener {
    public final PropertyView view;

    public PropertyViewMenuListener(PropertyView view) {
        this.view = view;
    }
}
