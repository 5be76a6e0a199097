/*
 * Keeps the location state for one map view and applies each change to the map. updateState runs a
 * mutator, and only a differing result has any effect. While the map's lifecycle is STARTED or
 * INITIALIZED, the change goes through LocationSettingsUpdater; otherwise an inactive result
 * releases this holder's reference on the shared subscription. `attached` and `firstUpdate` are
 * shared with the updater.
 */
package app.map

import app.mapview.MapView2
import android.content.Context
import android.graphics.Color
import androidx.lifecycle.Lifecycle
import com.mapbox.maps.plugin.locationcomponent.LocationComponentUtils
import app.location.LocationSubscription

class LocationComponentHolder(
    val view: MapView2,
    val context: Context
) {
    val accentColor : Int = Color.parseColor("#4A90E2")
    var state: LocationState = LocationState(
        isIdle = false,
        isVisible = false,
        pulsingEnabled = true,
        zoom = 1.0,
        bearingEnabled = false
    )
    val subscription : LocationSubscription
    /**
     * True while this holder is counted in subscription.refCount; checking it keeps each holder
     * from adding or removing more than one reference.
     */
    var attached = false
    /**
     * Makes the first applied change rewrite every setting, even ones equal to the starting state.
     */
    var firstUpdate = true

    init {
        this.subscription = LocationSubscription.factory.get(context) as LocationSubscription
    }

    fun updateState(stateMutator : (LocationState) -> LocationState) {
        val stateNext = stateMutator.invoke(state)

        // An unchanged result skips everything, including clearing firstUpdate.
        if(stateNext != state) {
            val forceUpdate = firstUpdate
            val oldState = state
            val mapView2 = view
            val mapView = mapView2.mapView

            if(mapView2.lifecycleState == Lifecycle.State.STARTED || mapView2.lifecycleState == Lifecycle.State.INITIALIZED) {
                val updater        = LocationSettingsUpdater(stateNext, forceUpdate, oldState, this, mapView2)

                LocationComponentUtils.getLocationComponent(mapView).updateSettings(updater)
            }
            else if(!stateNext.isActive() && attached) {
                val consumer = subscription

                // Postfix decrement tests the old count: 1 becomes 0 and triggers the release,
                // while 2 only drops to 1.
                if (consumer.refCount-- == 1) {
                    val cb = consumer.callback

                    if (cb != null) {
                        cb.onReleased(consumer)
                        consumer.active = false
                    }
                }
                attached = false
            }

            // Cleared even when neither branch ran, such as a stopped map with a still-active
            // state.
            firstUpdate = false
            state = stateNext
        }
    }
}
