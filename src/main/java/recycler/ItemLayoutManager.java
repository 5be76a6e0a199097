/*
 * Reads size, horizontal padding and children straight from the host ViewGroup on each call, so
 * values track its current layout; childAt returns null for an index outside the child range.
 */
package recycler;

import android.view.View;
import android.view.ViewGroup;

public class ItemLayoutManager {
    private final ViewGroup host;

    public ItemLayoutManager(ViewGroup host) {
        this.host = host;
    }

    public int getWidth() {
        return host.getWidth();
    }

    public int leftPadding() {
        return host.getPaddingLeft();
    }

    public int rightPadding() {
        return host.getPaddingRight();
    }

    public View childAt(int index) {
        return host.getChildAt(index);
    }
}
