/*
 * Receives a Mapbox legacy offline-region result and forwards it, with the Promise, legacy module
 * and region name captured at construction, to one of the module's static handlers. The type fixed
 * when the callback is built decides which handler gets the Expected result, so one class serves
 * several distinct operations.
 */
package app.callbacks;

import com.facebook.react.bridge.Promise;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.OfflineRegionCallback;
import com.quarizo.telrinex.modules.TELRINEXOfflineModuleLegacy;

public final class OfflineRegionLegacyCallback implements OfflineRegionCallback {
    public final int type;
    public final Promise promise;
    public final TELRINEXOfflineModuleLegacy module;
    public final String name;

    public OfflineRegionLegacyCallback(int type, Promise promise, TELRINEXOfflineModuleLegacy module, String name) {
        this.type = type;
        this.promise = promise;
        this.module = module;
        this.name = name;
    }

    @Override // com.mapbox.maps.OfflineRegionCallback
    public final void run(Expected expected) {
        // Types 0 to 3 go to n, f, t and k; 4 and every other value go to l. The promise is passed
        // first, ahead of the module, unlike the field order.
        switch (this.type) {
            case 0:
                TELRINEXOfflineModuleLegacy.n(this.promise, this.module, this.name, expected);
                break;
            case 1:
                TELRINEXOfflineModuleLegacy.f(this.promise, this.module, this.name, expected);
                break;
            case 2:
                TELRINEXOfflineModuleLegacy.t(this.promise, this.module, this.name, expected);
                break;
            case 3:
                TELRINEXOfflineModuleLegacy.k(this.promise, this.module, this.name, expected);
                break;
            default:
                TELRINEXOfflineModuleLegacy.l(this.promise, this.module, this.name, expected);
                break;
        }
    }
}
