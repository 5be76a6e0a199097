/*
 * Wraps an item view with a removed flag and a recyclable flag that starts true; both are plain
 * fields with no checks.
 */
package recycler;

import android.view.View;

public abstract class ItemHolder {
    public final View itemView;
    public boolean removed;
    private boolean recyclable = true;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }

    public void setRecyclable(boolean recyclable) {
        this.recyclable = recyclable;
    }

    public boolean isRecyclable() {
        return recyclable;
    }

    public boolean isRemoved() {
        return removed;
    }
}
