/*
 * Supplies the React Native package list and one lazily built InstanceManager for the application.
 * packageList returns ModulePackage entries with ids 0 through 6 followed by the TELRINEX package.
 * obtainInstanceManager is synchronized, so concurrent first calls still build only one manager.
 * That manager is configured with an executor factory and a loader for the bundled JavaScript
 * asset.
 */
package host;

import android.app.Application;

import app.host.InstanceManager;
import app.nativemodules.ModulePackage;
import com.quarizo.telrinex.TELRINEXPackage;
import reactcore.ModulePackageBase;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.reactnativecommunity.geolocation.o_2;

import java.util.ArrayList;
import java.util.List;

public class MainReactNativeHost {
    private final Application application;
    private InstanceManager instanceManager;

    public MainReactNativeHost(Application application) {
        this.application = application;
    }

    public List<ModulePackageBase> packageList() {
        List<ModulePackageBase> packages = new ArrayList<>();
        // The bound is inclusive, so this loop adds seven packages before the TELRINEX one.
        for (int id = 0; id <= 6; id++) packages.add(new ModulePackage(id));
        packages.add(new TELRINEXPackage());
        return packages;
    }

    public synchronized InstanceManager obtainInstanceManager() {
        if (instanceManager == null) {
            o_2 params = new o_2(0, false);
            params.j = (JavaScriptExecutorFactory) () -> new JavaScriptExecutor() {};
            // The final true is createAssetLoader's loadSynchronously flag.
            params.k = JSBundleLoader.createAssetLoader(application, "assets://index.android.bundle", true);
            instanceManager = new InstanceManager(application, params);
        }
        return instanceManager;
    }
}
