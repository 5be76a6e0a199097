/*
 * Pairs an integer selector with one payload so that invoke() later runs one of several unrelated
 * actions. The kind picks both the action and the type the payload is cast to, so a payload of the
 * wrong type fails with ClassCastException only when invoke() runs.
 */
package app.events;

import app.mapview.MapView2;

import annotations.MapAnnotations;

import com.mapbox.maps.plugin.gestures.GesturesPlugin;
import com.mapbox.maps.plugin.gestures.GesturesUtils;
import com.quarizo.telrinex.modules.TELRINEXOfflineModuleLegacy;

import components.ComponentHost;
import components.ComponentTask;

import functions.Action;

import ui.HostActivity;

import units.UnitObject;

public final class ActionRunner implements Action {
    public final int kind;
    public final Object payload;

    public ActionRunner(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Runs the action selected by {@code kind} on {@code payload}.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new EventSourceAdapter((EventSource) this.payload);
            case 1: {
                ComponentHost host = (ComponentHost) this.payload;
                // Queues a ComponentTask built from the same host, and returns the shared unit
                // value instead of null.
                host.enqueue(new ComponentTask(host, 3));
                return UnitObject.VALUE;
            }
            case 2: {
                MapView2 mapView = (MapView2) this.payload;
                GesturesPlugin plugin = GesturesUtils.getGestures(mapView.getMapView());
                // mapView's click and long-click listeners are taken off while MapAnnotations is
                // built and put back afterwards; the new annotations object is the result.
                plugin.removeOnMapClickListener(mapView);
                plugin.removeOnMapLongClickListener(mapView);
                MapAnnotations annotations = new MapAnnotations(mapView.getMapView());
                plugin.addOnMapClickListener(mapView);
                plugin.addOnMapLongClickListener(mapView);
                return annotations;
            }
            case 3:
                ((HostActivity) this.payload).reportFullyDrawn();
                return null;
            case 4:
                // Returns whatever g yields for this payload.
                return TELRINEXOfflineModuleLegacy.g((TELRINEXOfflineModuleLegacy) this.payload);
            default:
                // Any other kind returns the payload unchanged.
                return this.payload;
        }
    }
}
