package app.screens;

import android.content.Context;
import android.widget.FrameLayout;

/** Holds screens; the top one is shown. */
public class ScreenContainer extends FrameLayout {
    public Screen topScreen;

    public ScreenContainer(Context context) {
        super(context);
    }
}
