package app.drag;

import android.view.ViewGroup;
import dragging.ViewDragHelper;

/** The drag helper of a swipe behaviour. */
public class DragHelper extends ViewDragHelper {
    public DragHelper(ViewGroup parent) {
        super(parent);
    }

    /** One settle step; true while the view is still moving. */
    public boolean keepSettling() {
        return continueSettling();
    }
}
