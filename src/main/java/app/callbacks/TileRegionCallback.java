/*
 * Forwards a tile region's geometry or metadata result to the offline module, together with a map
 * and a latch. Both interfaces declare run(Expected), so one method answers either; type 0 calls
 * the module's static e and any other type calls g. Instances built with the same LinkedHashMap
 * and CountDownLatch share them, since only the references are stored.
 */
package app.callbacks;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.TileRegion;
import com.mapbox.common.TileRegionGeometryCallback;
import com.mapbox.common.TileRegionMetadataCallback;
import com.quarizo.telrinex.modules.TELRINEXOfflineModule;

import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;

public final class TileRegionCallback implements TileRegionGeometryCallback, TileRegionMetadataCallback {
    public final int type;
    public final LinkedHashMap map;
    public final TileRegion region;
    public final CountDownLatch latch;

    public TileRegionCallback(LinkedHashMap linkedHashMap, TileRegion tileRegion, CountDownLatch countDownLatch, int type) {
        this.type = type;
        this.map = linkedHashMap;
        this.region = tileRegion;
        this.latch = countDownLatch;
    }

    @Override // com.mapbox.common.TileRegionMetadataCallback
    public final void run(Expected expected) {
        switch (this.type) {
            case 0:
                TELRINEXOfflineModule.e(this.map, this.region, this.latch, expected);
                break;
            default:
                TELRINEXOfflineModule.g(this.map, this.region, this.latch, expected);
                break;
        }
    }
}
