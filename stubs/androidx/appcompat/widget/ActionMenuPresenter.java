// Stand-in for androidx.appcompat.widget.ActionMenuPresenter (outside code that can't be had here); only the members this project calls.
package androidx.appcompat.widget;

public class ActionMenuPresenter {
    boolean overflowPending;

    public boolean isOverflowPending() {
        return overflowPending;
    }

    public boolean showOverflowMenu() {
        if (overflowPending) return false;
        overflowPending = true;
        return true;
    }
}
