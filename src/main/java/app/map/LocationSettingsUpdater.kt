/*
 * Settings block for the location component that turns a change from oldState to newState into
 * enabled, puck and pulsing settings. It also adds or removes the holder's reference on the shared
 * LocationSubscription. The puck is rebuilt only when forced or when visibility, zoom or
 * bearingEnabled change, and only while bearing is off. The subscription step compares against
 * holder.state.
 */
package app.map

import app.mapview.MapView2
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.locationcomponent.LocationComponentUtils
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import app.screens.util.ScreenUtils

class LocationSettingsUpdater(
    private val newState: LocationState,
    private val forceUpdate: Boolean,
    private val oldState: LocationState,
    private val holder: LocationComponentHolder,
    private val reactView: MapView2
) : (LocationComponentSettings) -> Unit {
    override fun invoke(settings: LocationComponentSettings) {
        // Visible means shown and not idle; isVisible true with isIdle true counts as hidden.
        val shouldBeVisible = newState.isVisible && !newState.isIdle
        val isCurrentlyVisible = oldState.isVisible && !oldState.isIdle

        // Set on every call, outside the change checks.
        settings.enabled = newState.isActive()
        if (forceUpdate || shouldBeVisible != isCurrentlyVisible || newState.zoom != oldState.zoom || newState.bearingEnabled != oldState.bearingEnabled) {
            // While bearing is enabled, puck and pulsing settings stay as they were.
            if (!newState.bearingEnabled) {
                // The visible puck uses one drawable for all three images and turns pulsing off.
                if (shouldBeVisible) {
                    val puck = LocationPuck2D()
                    val drawable = ScreenUtils.getDrawable(holder.context, com.drarono.R.drawable.navigation_more)

                    puck.bearingImage = drawable
                    puck.shadowImage = drawable
                    puck.topImage = drawable
                    settings.locationPuck = puck
                    settings.pulsingEnabled = false
                }
                else {
                    // At zoom 1.0 no scale expression is set; any other zoom gives an
                    // interpolation whose stop maps zoom 0 to that value.
                    val expression = if (newState.zoom != 1.0) interpolate(ExpressionInterpolator(newState, 0)).toJson() else null
                    val puck = LocationPuck2D(null, null, null, expression)

                    settings.locationPuck = puck
                    settings.pulsingEnabled = newState.pulsingEnabled
                    settings.pulsingColor = holder.accentColor
                }
            }
        }

        // On the first update this runs even when activity is unchanged.
        if (forceUpdate || newState.isActive() != holder.state.isActive()) {
            if (newState.isActive()) {
                if (!holder.attached) {
                    val consumer = holder.subscription

                    // Postfix increment: only the reference that moves the count from 0 to 1
                    // starts the subscription.
                    if ((consumer.refCount++) == 0) {
                        consumer.start()
                    }
                    holder.attached = true
                }
                val provider = LocationComponentUtils.getLocationComponent(reactView.mapView).locationProvider

                // Copied on every active pass, even when the holder was already attached.
                if (provider != null) {
                    holder.subscription.provider = provider
                }
            }
            else if (holder.attached) {
                val consumer = holder.subscription

                // Mirrors LocationComponentHolder: only the drop from 1 to 0 calls onReleased and
                // clears `active`.
                if ((consumer.refCount--) == 1) {
                    val cb = consumer.callback

                    if (cb != null) {
                        cb.onReleased(consumer)
                        consumer.active = false
                    }
                }
                holder.attached = false
            }
        }
    }
}
