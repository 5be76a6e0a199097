package app.locationengine

import android.location.Location

/** A location-engine result: the fixes of one update, oldest first. */
class LocationUpdate(val result: Result) {
    class Result(val locations: List<Location>) {
        fun getLastLocation(): Location? = locations.lastOrNull()
    }
}
