package widget;

import android.content.Context;
import android.widget.ListView;

/** A drop-down list that holds back drawable-state updates while a hover is being resolved. */
public class TouchAwareView extends ListView {
    public Runnable resolveHoverRunnable;

    public TouchAwareView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (resolveHoverRunnable == null) super.drawableStateChanged();
    }
}
