/*
 * Packs up to four untyped arguments and a selector into one Runnable, so static calls in several
 * unrelated classes can be posted to a thread or handler without a task class of their own. The
 * casts happen only inside run, so a task built with arguments in the wrong order or of the wrong
 * type fails with ClassCastException when it runs, not when it is created.
 */
package app.callbacks;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.modules.camera.ImageStoreManager;
import com.mapbox.geojson.GeoJson;
import com.mapbox.maps.OfflineRegionTilePyramidDefinition;
import com.mapbox.maps.extension.style.StyleInterface;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;
import com.mapbox.maps.plugin.viewport.ViewportPluginImpl;
import com.mapbox.maps.plugin.viewport.ViewportStatus;
import com.mapbox.maps.plugin.viewport.ViewportStatusObserver;
import com.mapbox.maps.plugin.viewport.data.ViewportStatusChangeReason;
import com.quarizo.telrinex.modules.TELRINEXOfflineModuleLegacy;

public final class StaticDispatchTask implements Runnable {
    public final int type;
    /**
     * What first through fourth hold depends entirely on type; each case in run fixes the class
     * every slot must have.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public StaticDispatchTask(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Example: type 2 expects a String, a StyleInterface, a GeoJsonSource and a GeoJson, in
        // that order. Type 4 and any unlisted value dispatch to ImageStoreManager.
        switch (this.type) {
            case 0:
                TELRINEXOfflineModuleLegacy.m((TELRINEXOfflineModuleLegacy) this.first, (OfflineRegionTilePyramidDefinition) this.second, (Promise) this.third, (byte[]) this.fourth);
                break;
            case 1:
                GeoJsonSource.a((String) this.first, (StyleInterface) this.second, (GeoJsonSource) this.third, (String) this.fourth);
                break;
            case 2:
                GeoJsonSource.b((String) this.first, (StyleInterface) this.second, (GeoJsonSource) this.third, (GeoJson) this.fourth);
                break;
            case 3:
                ViewportPluginImpl.a((ViewportStatusObserver) this.first, (ViewportStatus) this.second, (ViewportStatus) this.third, (ViewportStatusChangeReason) this.fourth);
                break;
            default:
                ImageStoreManager.a((ImageStoreManager) this.first, (String) this.second, (Callback) this.third, (Callback) this.fourth);
                break;
        }
    }
}
