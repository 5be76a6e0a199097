/*
 * Records the state a sheet should settle to and posts one DispatchRunnable for the view's next
 * animation frame. While posted is true, further calls only overwrite targetState instead of
 * posting again.
 */
package sheet;

import android.view.View;

import app.dispatch2.DispatchRunnable;

public final class SheetSettleTask {
    public final Object behavior;
    private final View view;
    public int targetState;
    public boolean posted;

    public SheetSettleTask(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void continueSettlingToState(int state) {
        targetState = state;
        if (!posted) {
            view.postOnAnimation(new DispatchRunnable(4, this));
            posted = true;
        }
    }
}
