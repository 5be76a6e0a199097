package app.host;

import android.app.Activity;
import android.os.Bundle;
import app.react.ActivityDelegate;
import host.MainReactNativeHost;

/** Bridge-mode root delegate: no ReactHost; the root view comes from the activity delegate. */
public class BridgeRootDelegate extends RootDelegate {
    private final ActivityDelegate owner;

    public BridgeRootDelegate(ActivityDelegate owner, Activity activity, MainReactNativeHost nativeHost, Bundle launchArgs) {
        super(activity, null);
        this.owner = owner;
        this.nativeHost = nativeHost;
    }

    @Override
    public AppRootView createRootView() {
        return owner.createRootView();
    }
}
