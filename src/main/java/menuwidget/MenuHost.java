/*
 * Holds the listener to notify when a menu item is selected.
 */
package menuwidget;

import listeners.ItemSelectedListener;

public class MenuHost {
    public ItemSelectedListener itemSelectedListener;
}
