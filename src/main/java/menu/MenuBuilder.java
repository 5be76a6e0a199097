/*
 * Menu base that can hold back item-change notifications: while held, changes are only recorded,
 * and resuming sends at most one notification for all of them.
 */
package menu;

import android.view.Menu;

public abstract class MenuBuilder implements Menu {
    private boolean holdChanges;
    private boolean changedWhileHeld;

    public MenuBuilder getRootMenu() {
        return this;
    }

    public void onItemsChanged() {
        if (holdChanges) changedWhileHeld = true;
        else dispatchItemsChanged();
    }

    protected abstract void dispatchItemsChanged();

    public void stopDispatchingItemsChanged() {
        // A repeated stop while already holding keeps any change recorded so far; a single start
        // ends the hold however many stops came before it.
        if (!holdChanges) {
            holdChanges = true;
            changedWhileHeld = false;
        }
    }

    public void startDispatchingItemsChanged() {
        holdChanges = false;
        if (changedWhileHeld) {
            changedWhileHeld = false;
            dispatchItemsChanged();
        }
    }
}
