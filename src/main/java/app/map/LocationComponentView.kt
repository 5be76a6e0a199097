/*
 * Map child view that feeds a coordinate and a heading to the Mapbox location component. Setting
 * either value marks its field in the ChangeTracker. attachMapView saves the map's current
 * location provider and installs a MapBridgeAdapter wrapping this view. applyState puts the saved
 * provider back, or a fresh DefaultLocationProvider, before calling the base class.
 * CoordinateApplier and HeadingApplier push values to the listeners in `consumers`.
 */
package app.map

import app.mapview.MapView2
import app.components.BaseComponentView
import app.components.ViewState
import app.dispatch.MapBridgeAdapter
import app.tag.ChangeTracker
import com.facebook.react.uimanager.ThemedReactContext
import com.mapbox.maps.plugin.locationcomponent.DefaultLocationProvider
import com.mapbox.maps.plugin.locationcomponent.LocationComponentUtils
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer
import com.mapbox.maps.plugin.locationcomponent.LocationProvider

class LocationComponentView(context: ThemedReactContext) : BaseComponentView(context) {
    var provider    : LocationProvider? = null
    var coordinate  : Pair<Double, Double>? = null
        set(coord) {
            field = coord
            // No comparison is made, so setting the same value again still marks it changed.
            changes.markChanged(LocationField.COORDINATE)
        }
    var heading     : Double? = null
        set(value) {
            field = value
            changes.markChanged(LocationField.HEADING)
        }
    /**
     * Property initializers write backing fields directly, so the initial nulls never reach the
     * setters or the tracker.
     */
    val changes     : ChangeTracker = ChangeTracker(this)
    val consumers = ArrayList<LocationConsumer>()

    override fun attachMapView(mapView: MapView2) {
        super.attachMapView(mapView)

        val mapReactView = mapView.mapView
        val bridge = MapBridgeAdapter(this as Any)

        // keep the map's current provider so it can be restored later
        this.provider = LocationComponentUtils.getLocationComponent(mapReactView).locationProvider
        // From here the map reads locations through the bridge until applyState replaces it.
        LocationComponentUtils.getLocationComponent(mapReactView).setLocationProvider(bridge)
    }

    override fun applyState(mapView: MapView2, state: ViewState): Boolean {
        val mapReactView    = mapView.mapView
        val locationPlugin  = LocationComponentUtils.getLocationComponent(mapReactView)
        var effectiveProvider = provider

        // fall back to the default provider when none was saved
        if (effectiveProvider == null) {
            // The default provider is not stored, so each call with no saved provider creates a
            // new one.
            effectiveProvider = DefaultLocationProvider(context)
        }
        locationPlugin.setLocationProvider(effectiveProvider)
        super.applyState(mapView, state)

        // Returns true whatever the base class does.
        return true
    }
}
