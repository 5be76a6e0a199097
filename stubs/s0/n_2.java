// Stand-in for androidx.viewpager2's ViewPager2 (outside code that can't be had here); only the members this project calls.
package s0;

import android.content.Context;
import android.widget.FrameLayout;

/** Pager: z = user input enabled; c(item, smooth) moves to an item. */
public class n_2 extends FrameLayout {
    public boolean z = true;
    private int currentItem;

    public n_2(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void c(int item, boolean smoothScroll) {
        currentItem = Math.max(0, item);
    }
}
