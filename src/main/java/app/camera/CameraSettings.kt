/*
 * Mutable holder for one camera stop: the nullable fields stay null when an option is absent,
 * while mode and duration default to 0.
 */
package app.camera

import app.tag.LatLng

/** One camera stop built from JS options. */
class CameraSettings {
    var mode: Int = 0
    var duration: Int = 0
    var pitch: Double? = null
    var heading: Double? = null
    var zoom: Double? = null
    var center: LatLng? = null
    var bounds: Array<LatLng>? = null
    var paddingLeft: Int? = null
    var paddingRight: Int? = null
    var paddingTop: Int? = null
    var paddingBottom: Int? = null
    var callback: Any? = null
}
