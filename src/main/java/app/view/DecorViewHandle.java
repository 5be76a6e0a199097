package app.view;

import android.view.View;

/** The window's decor view, handed to the insets controllers. */
public final class DecorViewHandle {
    public final View view;

    public DecorViewHandle(View view) {
        this.view = view;
    }
}
