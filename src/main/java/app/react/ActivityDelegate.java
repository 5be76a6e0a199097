package app.react;

import android.app.Activity;
import android.os.Bundle;
import app.host.AppRootView;
import app.host.RootDelegate;

/** Per-activity React state: the activity, its launch arguments and the root delegate built at start. */
public class ActivityDelegate {
    public final Activity activity;
    public final Bundle launchArgs;
    public RootDelegate delegate;

    public ActivityDelegate(Activity activity, Bundle launchArgs) {
        this.activity = activity;
        this.launchArgs = launchArgs;
    }

    /** Root view factory for bridge mode; subclasses may supply their own view. */
    public AppRootView createRootView() {
        return new AppRootView(activity);
    }
}
