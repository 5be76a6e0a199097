/*
 * Base for a package of native modules: createNativeModules asks the info provider for its module
 * table and calls getModule once per entry, keeping only non-null modules. Subclasses supply both
 * getModule and the provider; view managers default to none.
 */
package reactcore;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moduleinfo.ModuleInfoSource;

public abstract class ModulePackageBase {
    public abstract NativeModule getModule(String name, ReactApplicationContext reactContext);

    public abstract ModuleInfoSource getReactModuleInfoProvider();

    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // Modules come out in the iteration order of the map the provider returns.
        for (ReactModuleInfo info : getReactModuleInfoProvider().getModuleInfos().values()) {
            NativeModule module = getModule(info.name, reactContext);
            if (module != null) modules.add(module);
        }
        return modules;
    }

    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
        // Collections.emptyList is immutable, so callers cannot add to this result.
        return Collections.emptyList();
    }
}
