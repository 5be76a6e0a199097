/*
 * Bridges a Mapbox snapshot result into the snapshot module as a two-argument Kotlin function. The
 * snapshot and the string arrive as untyped arguments and are cast before being passed, with the
 * captured promise, module, name and options, to the module's static b, whose return value becomes
 * invoke's result.
 */
package app.callbacks;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.mapbox.maps.MapSnapshotInterface;
import com.quarizo.telrinex.modules.TELRINEXSnapshotModule;

import kotlin.jvm.functions.Function2;

public final class SnapshotCallback implements Function2 {

    public final Promise promise;
    public final TELRINEXSnapshotModule module;
    public final String name;
    public final ReadableMap options;

    public SnapshotCallback(Promise promise, TELRINEXSnapshotModule module, String name, ReadableMap options) {
        this.promise = promise;
        this.module = module;
        this.name = name;
        this.options = options;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return TELRINEXSnapshotModule.b(this.promise, this.module, this.name, this.options, (MapSnapshotInterface) obj, (String) obj2);
    }
}
