/*
 * Sends the view's stored coordinate to every location consumer as a Point, and does nothing while
 * no coordinate is set.
 */
package app.map

import com.mapbox.geojson.Point

object CoordinateApplier : (LocationComponentView) -> Unit {
    override fun invoke(view: LocationComponentView) {
        val location = view.coordinate

        if(location != null) {
            // The pair's first value is taken as longitude and the second as latitude.
            val point = Point.fromLngLat(location.first, location.second)

            for(listener in view.consumers) {
                listener.onLocationUpdated(point)
            }
        }
    }
}
