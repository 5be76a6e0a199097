package app.nativemodules

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.imagepicker.ImagePickerModule
import com.oblador.vectoricons.VectorIconsModule
import com.reactnativecommunity.asyncstorage.AsyncStorageModule
import com.reactnativecommunity.geolocation.RNCGeolocationModule
import com.reactnativedocumentpicker.RNDocumentPickerModule
import com.shopify.reactnative.skia.RNSkiaModule
import com.shopify.reactnative.skia.SkiaPictureViewManager
import java.util.Arrays
import java.util.Collections
import moduleinfo.ModuleInfoSource
import providers.ModuleInfoTable
import reactcore.ModulePackageBase

/**
 * moduleId selects which library this package serves. The same number does not always pick the
 * same table in ModuleInfoProvider; see the mapping below.
 */
class ModulePackage(val moduleId: Int) : ModulePackageBase() {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return when (moduleId) {
            // Only id 6 builds its module list here; all others use the base class.
            6 -> Arrays.asList<NativeModule>(RNSkiaModule(reactContext))
            else -> super.createNativeModules(reactContext)
        }
    }

    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
        return when (moduleId) {
            // Any name other than the expected one gives null. Id 3 never returns a module.
            0 -> if (name == "RNVectorIcons") VectorIconsModule(reactContext) else null
            1 -> if (name == "RNCAsyncStorage") AsyncStorageModule(reactContext) else null
            2 -> if (name == "RNDocumentPicker") RNDocumentPickerModule(reactContext) else null
            3 -> null
            4 -> if (name == "ImagePicker") ImagePickerModule(reactContext) else null
            5 -> if (name == "RNCGeolocation") RNCGeolocationModule(reactContext) else null
            else -> if (name == "RNSkiaModule") RNSkiaModule(reactContext) else null
        }
    }

    override fun getReactModuleInfoProvider(): ModuleInfoSource {
        return when (moduleId) {
            0 -> ModuleInfoProvider(0)
            // Prefers the provider class generated for the async storage package. A missing class
            // falls back to ModuleInfoTable(0), while a class that cannot be instantiated becomes
            // a RuntimeException.
            1 -> {
                try {
                    val reactModuleInfoProviderClass =
                        Class.forName("com.reactnativecommunity.asyncstorage.AsyncStoragePackage$\$ReactModuleInfoProvider")
                    return reactModuleInfoProviderClass.newInstance() as ModuleInfoSource
                } catch (e: ClassNotFoundException) {
                    return ModuleInfoTable(0)
                } catch (e: InstantiationException) {
                    throw RuntimeException("No ReactModuleInfoProvider for com.reactnativecommunity.asyncstorage.AsyncStoragePackage$\$ReactModuleInfoProvider", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("No ReactModuleInfoProvider for com.reactnativecommunity.asyncstorage.AsyncStoragePackage$\$ReactModuleInfoProvider", e)
                }
            }
            // Ids 2 and 3 are shifted to provider ids 1 and 2.
            2 -> ModuleInfoProvider(1)
            3 -> ModuleInfoProvider(2)
            4 -> ModuleInfoProvider(4)
            5 -> ModuleInfoProvider(5)
            else -> ModuleInfoTable(1)
        }
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return when (moduleId) {
            // Id 1 registers no view managers.
            1 -> Collections.emptyList()
            6 -> Arrays.asList<ViewManager<*, *>>(SkiaPictureViewManager())
            else -> super.createViewManagers(reactContext)
        }
    }
}
