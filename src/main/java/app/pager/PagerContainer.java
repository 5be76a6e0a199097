package app.pager;

import android.content.Context;
import android.widget.FrameLayout;

/** Hosts the pager; remembers whether the initial page index has been applied. */
public class PagerContainer extends FrameLayout {
    public boolean didSetInitialIndex;

    public PagerContainer(Context context) {
        super(context);
    }

    public void setDidSetInitialIndex(boolean value) {
        didSetInitialIndex = value;
    }
}
