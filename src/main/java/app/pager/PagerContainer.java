package app.pager;

import android.content.Context;
import android.widget.FrameLayout;

/** Hosts the pager. */
public class PagerContainer extends FrameLayout {
    public PagerContainer(Context context) {
        super(context);
    }

    public void setDidSetInitialIndex(boolean value) {
    }
}
