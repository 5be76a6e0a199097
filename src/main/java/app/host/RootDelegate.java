package app.host;

import android.app.Activity;
import app.bridge.SurfaceSession;
import com.facebook.react.ReactHost;
import host.MainReactNativeHost;

/** Holds what one activity shows: a Fabric surface (bridgeless) or a root view (bridge). */
public class RootDelegate {
    public final Activity activity;
    public final ReactHost reactHost;
    public SurfaceSession surface;
    public AppRootView rootView;
    public MainReactNativeHost nativeHost;

    public RootDelegate(Activity activity, ReactHost reactHost) {
        this.activity = activity;
        this.reactHost = reactHost;
    }

    public AppRootView createRootView() {
        return new AppRootView(activity);
    }
}
