/*
 * Packs many single-argument behaviours into one function object: the constructor's op picks a
 * branch, data holds the captured value and invoke's argument supplies the per-call input.
 * Branches finish React host startup from a completed task, copy an input stream into a file,
 * render or match collection elements, and fill React WritableMaps with Mapbox bounds, points,
 * zoom and feature state for the bridge. Each branch casts data and value to the types it expects,
 * so an op paired with the wrong objects fails with ClassCastException.
 */
package app.bridge

import android.app.Activity
import app.concurrent.PendingTask
import app.geometry.BoundsUtils
import app.items.ItemRef
import app.maps.MapReadyCallback
import app.mapview.MapView2
import app.state.ComponentState
import app.state.ModuleHelper
import app.styles.StyleConfig
import app.tag.BridgeLogger
import app.tasks.ExceptionFactory
import app.utils.*
import app.wrapper.DelegatingHandler
import com.facebook.react.animated.NativeAnimatedModule
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArrayBuilder
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.common.LifecycleState
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.uimanager.I_2
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings
import com.quarizo.telrinex.components.mapview.TELRINEXMapViewManager
import com.swmansion.rnscreens.bottomsheet.SheetDelegate
import kotlin.jvm.internal.n_2
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.channels.Channels
import java.util.HashSet

// Shared one-argument lambda; op selects which captured behaviour runs.
class BridgeLambda(
    val op: Int,
    val data: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (op) {
            0 -> {
                val host = data as ReactHostImpl
                val activityRef = host.l
                val task = value as PendingTask
                val companion = ReactHostImpl.t
                // The task must have finished with a non-null InstanceContextHolder; the branch's
                // result is that holder's reactInstance, after the lifecycle and listener steps
                // below.
                val result = task.result() ?: throw IllegalStateException("Required value was null.")
                val holder = result as InstanceContextHolder
                val reactInstance = holder.reactInstance
                val reactContext = holder.reactContext
                val shouldResume = holder.shouldResume
                val stateManager = host.o
                val lifecycleState = stateManager.k as LifecycleState?
                val delegatingHandler = stateManager.j as DelegatingHandler
                val resumed = LifecycleState.RESUMED
                // With shouldResume true and stateManager.k not RESUMED, onHostResume runs once
                // and k becomes RESUMED. In every other case onHostResume runs only if k is
                // already RESUMED, and k is left unchanged. Example: shouldResume false with k at
                // BEFORE_RESUME calls nothing. The Activity may be null when activityRef no longer
                // holds one.
                if (shouldResume && lifecycleState != resumed) {
                    val activity = activityRef.get() as Activity?
                    if (stateManager.k != resumed) {
                        delegatingHandler.logState("ReactContext.onHostResume()")
                        reactContext.onHostResume(activity)
                        stateManager.k = resumed
                    }
                } else {
                    val activity = activityRef.get() as Activity?
                    if (stateManager.k == resumed) {
                        delegatingHandler.logState("ReactContext.onHostResume()")
                        reactContext.onHostResume(activity)
                    }
                }
                host.f("getOrCreateReactInstanceTask()", "Executing ReactInstanceEventListeners")
                // The instance is returned only when host.r yields no element; if it yields one,
                // the exception built by ExceptionFactory.invalidListener is thrown instead.
                val iterator = host.r.iterator()
                if (iterator.hasNext()) {
                    throw ExceptionFactory.invalidListener(iterator)
                }
                reactInstance
            }
            1 -> {
                val to = data as File
                // A null stream is rejected before the destination is opened, so that file is left
                // untouched.
                val from = value as InputStream?
                    ?: throw FileNotFoundException("No input stream was found for the source file")
                // FileOutputStream creates or truncates the destination before any byte is read,
                // so a later failure can leave it empty.
                val output = FileOutputStream(to).channel
                try {
                    val source = Channels.newChannel(from)
                    var bytesWritten: Long = 0
                    // Requests up to Long.MAX_VALUE bytes written at position 0; a return of 0
                    // means the source was empty, and that case ends in IOException after the file
                    // was already created.
                    val transferred = output.transferFrom(source, bytesWritten, Long.MAX_VALUE)
                    if (transferred == bytesWritten) {
                        throw IOException("No data was copied to the destination file")
                    }
                } catch (e: Throwable) {
                    output.closeSuppressed(e)
                    throw e
                }
                output.closeSuppressed(null)
                Unit
            }
            2 -> {
                // When the element is the captured object itself, fixed text is returned instead
                // of calling its toString, which avoids a self-referencing loop.
                if (value === data) "(this Collection)" else value.toString()
            }
            3 -> {
                val item = data as ItemRef
                val other = value as ItemRef
                // Compares references, so an equal but distinct ItemRef gives false.
                other === item
            }
            4 -> NativeAnimatedModule.d(data as HashSet<*>, value as ReadableArrayBuilder)
            5 -> {
                data as Double
                (value as WritableMap).putDouble("data", data)
                Unit
            }
            6 -> {
                val bounds = data as CoordinateBounds
                val receiver = value as WritableMap
                val output = BoundsUtils.boundsToArray(bounds)
                receiver.putArray("visibleBounds", output)
                Unit
            }
            7 -> {
                val coordinate = data as Point
                val receiver = value as WritableMap
                val output = pointToArray(coordinate)
                receiver.putArray("coordinateFromView", output)
                Unit
            }
            8 -> {
                val receiver = value as WritableMap
                data as String?
                if (data != null) {
                    receiver.putString("uri", data)
                }
                Unit
            }
            9 -> {
                val callback = data as MapReadyCallback
                val mapView = value as MapView
                // The callback's own return value is dropped; this branch always yields Unit.
                callback.invoke(mapView.mapboxMap)
                Unit
            }
            10 -> {
                val expected = data as Expected<*, *>
                val result = value as WritableMap
                val featureState = expected.value as Value?
                val contents = featureState?.contents
                // featureState is always written: contents that are a Map go through I_2.D and
                // BridgeLogger.toWritableMap, while a null value, null contents or non-map
                // contents give an empty map.
                if (contents is Map<*, *>) {
                    val map = I_2.D(contents)
                    result.putMap("featureState", BridgeLogger.toWritableMap(*map))
                } else {
                    result.putMap("featureState", Arguments.createMap())
                }
                Unit
            }
            11 -> {
                val zoomRef = data as n_2
                val receiver = value as WritableMap
                val zoom = zoomRef.i
                receiver.putDouble("zoom", zoom.toDouble())
                Unit
            }
            12 -> {
                val point = data as ScreenCoordinate
                val receiver = value as WritableMap
                // The array holds exactly two entries, x first and then y.
                val array = WritableNativeArray()
                val x = point.x
                array.pushDouble(x)
                val y = point.y
                array.pushDouble(y)
                receiver.putArray("pointInView", array)
                Unit
            }
            13 -> {
                val readableMap = data as ReadableMap
                val gesturesSettings = value as GesturesSettings
                TELRINEXMapViewManager.d(readableMap, gesturesSettings)
            }
            14 -> {
                val styleConfig = data as StyleConfig
                val mapView = value as MapView2
                // Only logs a warning, and only when all four hold: importId set, config
                // non-empty, a style already loaded on the map, and BridgeLogger.logLevel at most
                // 2; the style itself is not changed here.
                if (styleConfig.importId != null && !styleConfig.config.isEmpty() && mapView.mapView.mapboxMap.style != null && BridgeLogger.logLevel <= 2) {
                    BridgeLogger.logger.warn("RNBMXStyleImport", "Style imports only supported on mapbox v11")
                }
                Unit
            }
            15 -> {
                ModuleHelper.applyState(data as ModuleHelper, value as ComponentState)
                Unit
            }
            else -> {
                // Every op not matched above, including negative values, lands here and returns
                // the height of delegate.i as a Float.
                val delegate = data as SheetDelegate
                delegate.i.height.toFloat()
            }
        }
    }
}
