/*
 * Keeps one subscription per Context in a WeakHashMap, so an entry goes away once its context is
 * no longer reachable. get creates the subscription on first use and returns the same instance
 * after that.
 */
package app.location

import android.content.Context
import com.mapbox.maps.plugin.locationcomponent.LocationProvider
import java.util.WeakHashMap

/** The user-location feed shared by every puck of one context; holders count their references. */
class LocationSubscription private constructor() {
    var refCount = 0
    var active = false
    var callback: ReleaseCallback? = null
    var provider: LocationProvider? = null

    /**
     * Only sets the flag. Nothing here changes refCount or provider.
     */
    fun start() {
        active = true
    }

    fun interface ReleaseCallback {
        fun onReleased(subscription: LocationSubscription)
    }

    companion object factory {
        private val instances = WeakHashMap<Context, LocationSubscription>()

        /**
         * WeakHashMap is not thread-safe, so lookup and insert run under the companion's lock.
         */
        @Synchronized
        fun get(context: Context): Any = instances.getOrPut(context) { LocationSubscription() }
    }
}
