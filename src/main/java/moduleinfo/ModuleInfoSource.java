/*
 * Supplies module descriptions keyed by module name, as ModulePackageBase reads them.
 */
package moduleinfo;

import com.facebook.react.module.model.ReactModuleInfo;

import java.util.Map;

public interface ModuleInfoSource {
    Map<String, ReactModuleInfo> getModuleInfos();
}
