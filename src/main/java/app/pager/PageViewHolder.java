/*
 * An item holder whose view is the FrameLayout handed to ItemHolder.
 */
package app.pager;

import android.widget.FrameLayout;
import recycler.ItemHolder;

public final class PageViewHolder extends ItemHolder {
    public PageViewHolder(FrameLayout frame) {
        super(frame);
    }
}
