package ui;

import android.view.View;

/** Holds the view an animation updates. */
public class ViewHost {
    public final View view;

    public ViewHost(View view) {
        this.view = view;
    }
}
