/*
 * Turns coordinate bounds into a nested WritableNativeArray, northeast corner first and then
 * southwest, each corner converted by pointToArray.
 */
package app.geometry

import app.utils.pointToArray
import com.facebook.react.bridge.WritableNativeArray
import com.mapbox.maps.CoordinateBounds

object BoundsUtils {
    /** [[ne lng, ne lat], [sw lng, sw lat]]. */
    @JvmStatic
    fun boundsToArray(bounds: CoordinateBounds): WritableNativeArray {
        val array = WritableNativeArray()
        array.pushArray(pointToArray(bounds.northeast()))
        array.pushArray(pointToArray(bounds.southwest()))
        return array
    }
}
