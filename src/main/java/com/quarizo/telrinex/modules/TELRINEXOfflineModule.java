/*
 * Adapts Mapbox offline results, each wrapped in an Expected, to React Native promises and to
 * per-region maps. The shared rejected check turns an error result into a promise rejection, so a
 * promise-based handler resolves only when that check returns false. The geometry and metadata
 * handlers fill a map the caller supplies and count down the caller's latch, so a caller waiting
 * on the latch can then read the map. b and h build a new TileStore or OfflineManager on each
 * call.
 */
package com.quarizo.telrinex.modules;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.TileRegion;
import com.mapbox.common.TileStore;
import com.mapbox.maps.OfflineManager;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class TELRINEXOfflineModule {
    /**
     * Rejects with the error's string form when the result failed and returns whether it did. A
     * caller must return without resolving when this is true.
     */
    static boolean rejected(Promise promise, Expected<?, ?> result) {
        if (result.isError()) {
            promise.reject(new Exception(String.valueOf(result.getError())));
        }
        return result.isError();
    }

    /** Tile regions listed: resolves with [{id}]. */
    public static void a(TELRINEXOfflineModule module, Promise promise, Expected<?, ?> result) {
        if (rejected(promise, result)) return;
        WritableArray packs = Arguments.createArray();
        // The success value is cast to a list of TileRegion. Each region becomes a map holding
        // only its id, so two regions yield two single-key maps.
        for (Object region : (List<?>) result.getValue()) {
            WritableMap pack = Arguments.createMap();
            pack.putString("id", ((TileRegion) region).getId());
            packs.pushMap(pack);
        }
        promise.resolve(packs);
    }

    /** Style packs done. */
    public static void c(TELRINEXOfflineModule module, Promise promise, Expected<?, ?> result) {
        if (!rejected(promise, result)) promise.resolve(null);
    }

    /** One region's geometry; the latch is released on errors too. */
    @SuppressWarnings("unchecked")
    public static void e(LinkedHashMap map, TileRegion region, CountDownLatch latch, Expected<?, ?> result) {
        try {
            // An error result leaves the map without a "geometry" key.
            if (!result.isError()) map.put("geometry", result.getValue());
        } finally {
            // The finally block counts down even when the result failed or put threw, so this
            // callback never leaves the latch short of a count.
            latch.countDown();
        }
    }

    /**
     * Works like the geometry handler but stores under "metadata", so both can share one map and
     * one latch.
     */
    @SuppressWarnings("unchecked")
    public static void g(LinkedHashMap map, TileRegion region, CountDownLatch latch, Expected<?, ?> result) {
        try {
            if (!result.isError()) map.put("metadata", result.getValue());
        } finally {
            latch.countDown();
        }
    }

    /** The lazily created tile store. */
    public static Object b(TELRINEXOfflineModule module) {
        return new TileStore();
    }

    /** The lazily created offline manager. */
    public static Object h(TELRINEXOfflineModule module) {
        return new OfflineManager();
    }
}
