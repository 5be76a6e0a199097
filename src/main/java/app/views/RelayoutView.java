package app.views;

import android.content.Context;
import android.widget.FrameLayout;
import app.dispatch.TaskRunner;

/** A view that re-measures and re-lays itself out on a posted pass after each layout request. */
public class RelayoutView extends FrameLayout {
    private final Runnable relayout = new TaskRunner(4, this);

    public RelayoutView(Context context) {
        super(context);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        if (relayout != null) post(relayout);
    }
}
