/*
 * Returns, for a numeric module id, a fixed map from module name to the ReactModuleInfo that
 * describes that module. Each call builds a new map. Ids 0, 1, 4, 5 and any id not matched by a
 * branch yield a single entry, id 2 yields an empty map, id 3 yields fifteen entries, and id 6
 * builds its entry from a class annotation. The map key is the same string as the name in the
 * info, except for id 6, where the key is fixed and the name comes from the annotation.
 */
package app.nativemodules

import com.facebook.react.module.model.ReactModuleInfo
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import java.util.HashMap
import moduleannotations.ModuleSpec
import moduleinfo.ModuleInfoSource

/**
 * moduleId picks the branch in getModuleInfos and is fixed at construction, so one instance always
 * reports the same set.
 */
class ModuleInfoProvider(val moduleId: Int) : ModuleInfoSource {

    override fun getModuleInfos(): Map<String, ReactModuleInfo> {
        return when (moduleId) {
            0 -> {
                val map = HashMap<String, ReactModuleInfo>()
                // The four boolean arguments follow the order shown in the id 6 branch: can
                // override an existing module, needs eager init, is a C++ module, then a final
                // flag that this entry sets to true.
                map["RNVectorIcons"] = ReactModuleInfo("RNVectorIcons", "RNVectorIcons", false, false, false, true)
                map
            }
            1 -> {
                val map = HashMap<String, ReactModuleInfo>()
                map["RNDocumentPicker"] = ReactModuleInfo("RNDocumentPicker", "RNDocumentPicker", false, false, false, true)
                map
            }
            // An empty map means this id contributes no module info at all.
            2 -> emptyMap()
            3 -> {
                val map = HashMap<String, ReactModuleInfo>()
                // In this group the final flag is false for six entries (the base, offline, tile
                // store, legacy offline, snapshot and logging modules) and true for the other
                // nine.
                map["TELRINEXModule"] = ReactModuleInfo("TELRINEXModule", "TELRINEXModule", false, false, false, false)
                map["TELRINEXLocationModule"] = ReactModuleInfo("TELRINEXLocationModule", "TELRINEXLocationModule", false, false, false, true)
                map["TELRINEXOfflineModule"] = ReactModuleInfo("TELRINEXOfflineModule", "TELRINEXOfflineModule", false, false, false, false)
                map["TELRINEXTileStoreModule"] = ReactModuleInfo("TELRINEXTileStoreModule", "TELRINEXTileStoreModule", false, false, false, false)
                map["TELRINEXOfflineModuleLegacy"] = ReactModuleInfo("TELRINEXOfflineModuleLegacy", "TELRINEXOfflineModuleLegacy", false, false, false, false)
                map["TELRINEXSnapshotModule"] = ReactModuleInfo("TELRINEXSnapshotModule", "TELRINEXSnapshotModule", false, false, false, false)
                map["TELRINEXLogging"] = ReactModuleInfo("TELRINEXLogging", "TELRINEXLogging", false, false, false, false)
                map["TELRINEXMapViewModule"] = ReactModuleInfo("TELRINEXMapViewModule", "TELRINEXMapViewModule", false, false, false, true)
                map["TELRINEXViewportModule"] = ReactModuleInfo("TELRINEXViewportModule", "TELRINEXViewportModule", false, false, false, true)
                map["TELRINEXCameraModule"] = ReactModuleInfo("TELRINEXCameraModule", "TELRINEXCameraModule", false, false, false, true)
                map["TELRINEXShapeSourceModule"] = ReactModuleInfo("TELRINEXShapeSourceModule", "TELRINEXShapeSourceModule", false, false, false, true)
                map["TELRINEXImageModule"] = ReactModuleInfo("TELRINEXImageModule", "TELRINEXImageModule", false, false, false, true)
                map["TELRINEXPointAnnotationModule"] = ReactModuleInfo("TELRINEXPointAnnotationModule", "TELRINEXPointAnnotationModule", false, false, false, true)
                map["TELRINEXMovePointShapeAnimatorModule"] = ReactModuleInfo("TELRINEXMovePointShapeAnimatorModule", "TELRINEXMovePointShapeAnimatorModule", false, false, false, true)
                map["TELRINEXChangeLineOffsetsShapeAnimatorModule"] = ReactModuleInfo("TELRINEXChangeLineOffsetsShapeAnimatorModule", "TELRINEXChangeLineOffsetsShapeAnimatorModule", false, false, false, true)
                map
            }
            4 -> {
                val map = HashMap<String, ReactModuleInfo>()
                map["ImagePicker"] = ReactModuleInfo("ImagePicker", "ImagePicker", false, false, false, true)
                map
            }
            5 -> {
                val map = HashMap<String, ReactModuleInfo>()
                map["RNCGeolocation"] = ReactModuleInfo("RNCGeolocation", "RNCGeolocation", false, false, false, true)
                map
            }
            6 -> {
                // Module info is read from the annotation on the gesture handler module
                val spec = RNGestureHandlerModule::class.java.getAnnotation(ModuleSpec::class.java)!!
                // The class name is the fully qualified Java name, and the override, eager-init
                // and C++ flags come from the annotation; only the final flag is hard-coded.
                val info = ReactModuleInfo(spec.name, RNGestureHandlerModule::class.java.name,
                    spec.canOverrideExistingModule,
                    spec.needsEagerInit,
                    spec.isCxxModule, true)
                // mapOf returns a read-only map, unlike the HashMap built in the other branches.
                mapOf("RNGestureHandlerModule" to info)
            }
            else -> {
                // Any id not matched above, including negative ids, falls through to this
                // single-entry map.
                val map = HashMap<String, ReactModuleInfo>()
                map["RNSModule"] = ReactModuleInfo("RNSModule", "RNSModule", false, false, false, true)
                map
            }
        }
    }
}
