/*
 * Registers the location module with React. getModule builds it on demand by name, and
 * ModuleInfoProvider(3) describes the package's modules.
 */
package com.quarizo.telrinex;

import app.nativemodules.ModuleInfoProvider;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.quarizo.telrinex.modules.TELRINEXLocationModule;
import moduleinfo.ModuleInfoSource;
import reactcore.ModulePackageBase;

/** The map library's package: its module table is ModuleInfoProvider(3). */
public class TELRINEXPackage extends ModulePackageBase {
    @Override
    public NativeModule getModule(String name, ReactApplicationContext reactContext) {
        // Any other name returns null, and each matching call creates a new module.
        return NativeTELRINEXLocationModuleSpec.NAME.equals(name) ? new TELRINEXLocationModule(reactContext) : null;
    }

    @Override
    public ModuleInfoSource getReactModuleInfoProvider() {
        return new ModuleInfoProvider(3);
    }
}
