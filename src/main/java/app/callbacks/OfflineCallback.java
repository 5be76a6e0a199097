/*
 * Adapts one Mapbox callback to both the tile-regions and style-packs callback interfaces,
 * carrying the offline module and the React Promise to answer. Both interfaces declare
 * run(Expected), so a single method serves either; type 0 forwards to the module's static a and
 * any other type to c.
 */
package app.callbacks;

import com.facebook.react.bridge.Promise;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.TileRegionsCallback;
import com.mapbox.maps.StylePacksCallback;
import com.quarizo.telrinex.modules.TELRINEXOfflineModule;

public final class OfflineCallback implements TileRegionsCallback, StylePacksCallback {

    public final int type;
    public final TELRINEXOfflineModule module;
    public final Promise promise;

    public OfflineCallback(TELRINEXOfflineModule module, Promise promise, int type) {
        this.type = type;
        this.module = module;
        this.promise = promise;
    }

    @Override // com.mapbox.common.TileRegionsCallback
    public final void run(Expected expected) {
        switch (this.type) {
            case 0:
                TELRINEXOfflineModule.a(this.module, this.promise, expected);
                break;
            default:
                TELRINEXOfflineModule.c(this.module, this.promise, expected);
                break;
        }
    }
}
