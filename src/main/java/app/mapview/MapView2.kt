package app.mapview

import androidx.lifecycle.Lifecycle
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener

/** The React map view: wraps the Mapbox MapView and tracks its lifecycle state. */
class MapView2(val mapView: MapView) : OnMapClickListener, OnMapLongClickListener {
    var lifecycleState: Lifecycle.State = Lifecycle.State.INITIALIZED

    val mapboxMap: MapboxMap get() = mapView.mapboxMap

    val savedStyle: Style? get() = mapboxMap.style

    // Clicks are not consumed, so the listeners after this one still see them.
    override fun onMapClick(point: Point): Boolean = false

    override fun onMapLongClick(point: Point): Boolean = false
}
