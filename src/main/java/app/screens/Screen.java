package app.screens;

import android.content.Context;
import android.widget.FrameLayout;

/** One screen of a container; a null trait means "not set here". */
public class Screen extends FrameLayout {
    public String statusBarStyle;
    public Boolean statusBarHidden;
    public Boolean navigationBarHidden;
    public Integer screenOrientation;
    public Object transition;
    public FragmentWrapper fragmentWrapper;
    public ScreenContainer container;
    public ActivityState activityState;

    public Screen(Context context) {
        super(context);
    }
}
