/*
 * Provides a one-entry module table whose module name depends on the constructor argument; every
 * call builds a new map.
 */
package providers;

import com.facebook.react.module.model.ReactModuleInfo;

import java.util.HashMap;
import java.util.Map;

import moduleinfo.ModuleInfoSource;

/** Table 0 lists the async-storage module, table 1 the Skia module. */
public final class ModuleInfoTable implements ModuleInfoSource {
    private final String name;

    public ModuleInfoTable(int table) {
        // Any value other than 0 selects the Skia module name.
        name = table == 0 ? "RNCAsyncStorage" : "RNSkiaModule";
    }

    @Override
    public Map<String, ReactModuleInfo> getModuleInfos() {
        Map<String, ReactModuleInfo> map = new HashMap<>();
        // The name serves as both module name and class name; of the four flags only the last is
        // set.
        map.put(name, new ReactModuleInfo(name, name, false, false, false, true));
        return map;
    }
}
