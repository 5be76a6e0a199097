/*
 * Robolectric tests that call map-related bridge helpers directly by their kind numbers. Each test
 * checks the values those helpers hand back to JavaScript or write into Mapbox objects. Inputs are
 * built as native React maps through nm, and promise results are collected in order by P. Logs are
 * read either from ShadowLog or from a capturing MapLog logger. Tests that change the shared
 * MapLog or BridgeLogger settings rely on restore running after each test to put the global logger
 * and levels back.
 */
package jobs

import android.graphics.*
import android.net.Uri
import android.util.Log
import app.bridge.*
import app.buffers.MapBufferEntry
import app.callbacks.*
import app.components.ViewState
import app.delegates.DelegateHolder
import app.dispatch.MapBridgeAdapter
import app.events.ActionRunner
import app.map.MapValueFunction
import app.mapactions.PendingMapAction
import app.mapview.MapView2
import app.pager.DispatchRunnable
import app.styles.StyleConfig
import app.tag.BridgeLogger
import app.utils.createCameraOptions
import app.viewport.ViewportRequest
import app.wrapper.DelegatingHandler
import com.facebook.react.bridge.*
import com.mapbox.bindgen.*
import com.mapbox.common.*
import com.mapbox.geojson.Point
import com.mapbox.maps.*
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.types.StyleTransition
import com.mapbox.maps.plugin.OrnamentSettingsBase
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings
import com.mapbox.maps.plugin.logo.generated.LogoSettings
import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings
import com.quarizo.telrinex.modules.*
import mapsupport.MapLog
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog
import styles.StyleValue
import telrinex.atmosphere.AtmosphereView
import java.util.LinkedList
import java.util.concurrent.*
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.*

@RunWith(RobolectricTestRunner::class)
class MapJobsTest {
  private val ctx = RuntimeEnvironment.getApplication()
  // Saved at construction so restore can reinstate the global logger that
  // iconImageCrossFadeOnlyLogs replaces.
  private val logger = MapLog.logger

  // Runs after every test because MapLog and BridgeLogger hold process-wide state; both levels go
  // back to WARN whatever a test set.
  @After fun restore() { MapLog.logger = logger; MapLog.level = Log.WARN; BridgeLogger.logLevel = Log.WARN }

  // Minimal promise that keeps resolved values and rejection throwables in one list in call order,
  // so tests can index results by position.
  class P : Promise {
    val got = mutableListOf<Any?>()
    override fun resolve(value: Any?) { got += value }; override fun reject(throwable: Throwable) { got += throwable }
  }

  // Builds a native React map from key/value pairs, with nested lists and maps converted by
  // Arguments; calling it with no pairs gives an empty map.
  private fun nm(vararg e: Pair<String, Any?>): ReadableMap = Arguments.makeNativeMap(mapOf(*e))
  private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
  // Returns null when the style has no atmosphere entry; the returned map is the live property
  // map, so later updates show through an earlier reference.
  private fun atmosphereOf(mv: MapView2) = mv.savedStyle!!.properties["atmosphere"] as Map<*, *>?

  @Test fun atmosphereAppliesStyleKeysAndDetaches() {
    val mv = MapView2(MapView())
    val view = AtmosphereView(ctx)
    // Mixes direct values, an int colour, an expression list, a transition map and an unknown key
    // to cover each conversion path.
    view.reactStyle = nm("color" to "#ff0000", "range" to listOf(0.5, 10.0), "starIntensity" to 0.3, "bogus" to 1,
        "spaceColor" to Color.RED, "highColor" to listOf("rgb", 1.0, 2.0, 3.0), "colorTransition" to mapOf("duration" to 300, "delay" to 50))
    view.onAttach(mv)
    val a = atmosphereOf(mv)!!
    // String colours pass through unchanged, camelCase keys become dashed style keys, and the
    // Color.RED int is rendered as an rgba string with alpha 1.0.
    assertEquals(listOf("#ff0000", listOf(0.5, 10.0), 0.3, "rgba(255, 0, 0, 1.0)"),
        listOf(a["color"], a["range"], a["star-intensity"], a["space-color"]))
    assertEquals("[\"rgb\",1.0,2.0,3.0]", (a["high-color"] as Expression).toJson())
    assertEquals(300L, (a["color-transition"] as StyleTransition).duration)
    // The six keys are color, range, star-intensity, space-color, high-color and color-transition;
    // bogus is dropped.
    assertEquals(6, a.size)
    // bound: a bad range is logged, the rest applied
    view.reactStyle = nm("range" to listOf(1.0), "horizonBlend" to 0.1)
    // a still reflects the stored atmosphere: the one-element range is rejected so the earlier
    // pair stays, while horizonBlend is applied.
    assertEquals(listOf(0.1, listOf(0.5, 10.0)), listOf(a["horizon-blend"], a["range"]))
    assertTrue(logs("TELRINEXStyleFactory").single().startsWith("Failed to update: range "))
    mv.savedStyle!!.setStyleProperty("terrain", "dem")
    // Detaching removes only the atmosphere property; the terrain set just before survives.
    assertTrue(view.onDetach(mv, ViewState.VIEW_REMOVAL))
    assertNull(atmosphereOf(mv))
    assertEquals("dem", mv.savedStyle!!.properties["terrain"])
  }

  @Test fun atmosphereBeforeAttach() {
    val view = AtmosphereView(ctx)
    // Applying before any attach only logs under TELRINEXAtmosphere, and attaching with no
    // reactStyle ever set throws NullPointerException.
    view.applyStyleProperties()
    assertEquals(listOf("mAtmosphere is null"), logs("TELRINEXAtmosphere"))
    try { view.onAttach(MapView2(MapView())); fail() } catch (e: NullPointerException) {}
  }

  // GeoJSON Feature with lng 2.35 and lat 48.85, used as a centre coordinate.
  private val paris = """{"type":"Feature","geometry":{"type":"Point","coordinates":[2.35,48.85]},"properties":{}}"""

  @Test fun cameraOptionsFromJsMap() {
    // hdpi gives density 1.5, so paddingTop 11 is scaled to 16.5 and truncated to 16.
    RuntimeEnvironment.setQualifiers("hdpi")
    val o = createCameraOptions(ctx, nm("pitch" to 45.0, "heading" to 90.0, "zoom" to 12.0, "duration" to 500,
        "paddingTop" to 11, "mode" to 3, "centerCoordinate" to paris))
    // The centre comes out latitude first, although GeoJSON stores lng before lat.
    assertEquals(listOf(45.0, 90.0, 12.0, 48.85, 2.35), listOf(o.pitch, o.heading, o.zoom, o.center!!.latitude, o.center!!.longitude))
    assertEquals(listOf(500, 3, 16), listOf(o.duration, o.mode, o.paddingTop))
    // Keys absent from the input map stay null rather than taking a default.
    assertNull(o.paddingLeft); assertNull(o.bounds)
  }

  @Test fun cameraDefaultsModesBoundsAndBadCenter() {
    // xhdpi gives density 2, which doubles paddingLeft 5 to 10 below.
    RuntimeEnvironment.setQualifiers("xhdpi")
    val d = createCameraOptions(ctx, nm())
    // With an empty map the mode defaults to 2 and the duration to 2000.
    assertEquals(listOf(2, 2000), listOf(d.mode, d.duration))
    assertNull(d.center); assertNull(d.pitch); assertNull(d.paddingBottom)
    // Modes 1, 4 and 5 are kept, while 7 and -1 both fall back to 2.
    assertEquals(listOf(1, 2, 4, 5, 2), listOf(1, 7, 4, 5, -1).map { createCameraOptions(ctx, nm("mode" to it)).mode })
    val fc = """{"type":"FeatureCollection","features":[{"type":"Feature","geometry":{"type":"MultiPoint","coordinates":[[2,48],[3,47],[1,49.5]]}}]}"""
    val b = createCameraOptions(ctx, nm("bounds" to fc, "paddingLeft" to 5))
    // Bounds span the points: the first corner (47, 1) takes the minimum lat and lng, the second
    // (49.5, 3) the maxima.
    assertEquals(listOf(47.0, 1.0, 49.5, 3.0), b.bounds!!.flatMap { listOf(it.latitude, it.longitude) })
    assertEquals(10, b.paddingLeft)
    val line = """{"type":"Feature","geometry":{"type":"LineString","coordinates":[[1,2],[3,4]]}}"""
    // A LineString centre is not a Point, so the cast fails with ClassCastException instead of
    // being ignored.
    try { createCameraOptions(ctx, nm("centerCoordinate" to line)); fail() } catch (e: ClassCastException) {}
  }

  // Reads margins, position and enabled flag into one list so each adapter can be compared with
  // the values it was given.
  private fun of(o: OrnamentSettingsBase) = listOf(o.marginLeft, o.marginRight, o.marginTop, o.marginBottom, o.position, o.enabled)

  @Test fun ornamentSettings() {
    val sb = ScaleBarSettings(); val dh = DelegateHolder(0, sb)
    // Horizontal margins map to left then right, and vertical margins to top then bottom.
    dh.setHorizontalMargins(4f, 8f); dh.setVerticalMargins(1f, 2f); dh.setPosition(3); dh.setEnabled(false)
    assertEquals(listOf(4f, 8f, 1f, 2f, 3, false), of(sb)); assertEquals(3, dh.position)
    // A null margin is not accepted; the call throws NullPointerException.
    try { dh.setVerticalMargins(null, 1f); fail() } catch (e: NullPointerException) {}
    val logo = LogoSettings(); val dgh = DelegatingHandler(0, logo)
    dgh.e(1f, 2f); dgh.m(3f, 4f); dgh.setPosition(5); dgh.setEnabled(false)
    assertEquals(listOf(1f, 2f, 3f, 4f, 5, false), of(logo)); assertEquals(5, dgh.position)
    // The same adapter class is also constructed from a StyleValue in iconImageCrossFadeOnlyLogs.
    val att = AttributionSettings(); val mba = MapBridgeAdapter(att)
    mba.setHorizontalMargins(6f, 7f); mba.setVerticalMargins(8f, 9f); mba.setPosition(2); mba.setEnabled(false)
    assertEquals(listOf(6f, 7f, 8f, 9f, 2, false), of(att)); assertEquals(2, mba.position)
  }

  @Test fun iconImageCrossFadeOnlyLogs() {
    val got = mutableListOf<String>()
    // Captures tag and message pairs instead of writing to Logcat, so the exact log lines can be
    // compared.
    MapLog.logger = MapLog.Logger { t, m -> got += "$t|$m" }
    // Level 6 lets both messages below through; raising the level to 7 later silences the same
    // call.
    MapLog.level = 6
    val unresolved = StyleValue { 1.0 }
    // Applying an unresolved value resolves it first.
    MapBridgeAdapter(unresolved).applyStyle()
    assertTrue(unresolved.resolved)
    val empty = StyleValue { null }.apply { resolve() }
    MapBridgeAdapter(empty).applyStyle()
    // Neither case throws: a failed resolve and a null expression each produce one log line under
    // TELRINEXSymbol.
    assertEquals(listOf("TELRINEXSymbol|Exception failed during setIconImageCrossFade: null",
        "TELRINEXSymbol|Expression for iconImageCrossFade is null"), got)
    MapLog.level = 7
    MapBridgeAdapter(empty).applyStyle()
    // The list still has two entries, so the third call logged nothing at level 7.
    assertEquals(2, got.size)
  }

  @Test fun pendingMapActionsRunInOrder() {
    val mv = MapView2(MapView()); val ran = mutableListOf<String>()
    // Each action receives the map view and returns the Runnable to execute; the recorded names
    // check FIFO order.
    val q = LinkedList<Any?>(listOf("a1", "a2").map { n -> PendingMapAction { v -> assertSame(mv, v); Runnable { ran += n } } })
    DelegateHolder(0, q).runPendingActions(mv)
    assertEquals(listOf("a1", "a2"), ran); assertTrue(q.isEmpty())
    // With null and an empty queue nothing happens, but a queued action combined with null throws
    // NullPointerException.
    DelegateHolder(0, q).runPendingActions(null)
    q.add(PendingMapAction { Runnable {} })
    try { DelegateHolder(0, q).runPendingActions(null); fail() } catch (e: NullPointerException) {}
  }

  @Test fun offlineTileStoreCallbacks() {
    val mod = TELRINEXOfflineModule(); val p = P()
    // Kind 0 resolves an array holding one {id} map per tile region, in list order.
    OfflineCallback(mod, p, 0).run(Expected(null, listOf(TileRegion("a"), TileRegion("b"))))
    assertEquals(listOf(mapOf("id" to "a"), mapOf("id" to "b")), (p.got.single() as ReadableArray).toArrayList())
    val e = P()
    // Both kinds reject with an Exception whose message is the Expected error.
    for (t in 0..1) OfflineCallback(mod, e, t).run(Expected<String, Any>("gone$t", null))
    assertEquals(listOf("gone0", "gone1"), e.got.map { (it as Exception).message })
    val map = LinkedHashMap<Any?, Any?>(); val latch = CountDownLatch(2); val r = TileRegion("a")
    // The latch starts at 2, and each callback counts it down whether the result is a value or an
    // error; only the value writes geometry.
    TileRegionCallback(map, r, latch, 0).run(Expected(null, "geo"))
    TileRegionCallback(map, r, latch, 1).run(Expected<String, Any>("bad", null))
    assertEquals(0L, latch.count); assertEquals(mapOf("geometry" to "geo"), map)
    // Kind 0 supplies a TileStore and kind 1 an OfflineManager.
    assertTrue(OfflineSupplier(mod, 0).invoke() is TileStore)
    assertTrue(OfflineSupplier(mod, 1).invoke() is OfflineManager)
  }

  @Test fun legacyOfflineRegionOperations() {
    val m = TELRINEXOfflineModuleLegacy(); val def = OfflineRegionTilePyramidDefinition()
    // Kind 0 creates a pack from the JSON metadata bytes and resolves its name with state active.
    val c = P(); StaticDispatchTask(m, def, c, """{"name":"pack"}""".toByteArray(), 0).run()
    assertEquals(mapOf("name" to "pack", "state" to "active"), (c.got.single() as ReadableMap).toHashMap())
    val p = P()
    // p collects results by index: task 2 adds got[0], task 99 adds got[1] reporting the pack
    // inactive, and task 3 adds got[2].
    LegacyOfflineTask(2, p, m, "pack").run()
    LegacyOfflineTask(99, p, m, "pack").run()
    assertEquals(mapOf("name" to "pack", "state" to "inactive"), (p.got[1] as ReadableMap).toHashMap())
    LegacyOfflineTask(3, p, m, "pack").run()
    LegacyOfflineRunnable(m, p, 0).run()
    // got[3] lists the single pack, active again after task 3.
    assertEquals(listOf(mapOf("name" to "pack", "state" to "active")), (p.got[3] as ReadableArray).toArrayList())
    OfflineRegionLegacyCallback(3, p, m, "pack").run(Expected(null, Any()))
    OfflineRegionLegacyCallback(1, p, m, "pack").run(Expected<String, Any>("offline", null))
    // got[4] comes from the successful callback, and got[5] is the rejection carrying the error
    // string.
    assertEquals("offline", (p.got[5] as Exception).message)
    assertEquals("inactive", m.packs["pack"])
    OfflineRegionLegacyCallback(7, p, m, "pack").run(Expected(null, Any()))
    LegacyOfflineTask(0, p, m, "pack").run()
    // After callback 7 and task 0 the pack map is empty, and got[7] is an error whose message
    // names the pack.
    assertTrue(m.packs.isEmpty() && (p.got[7] as Exception).message!!.contains("pack"))
    StaticDispatchTask(m, def, p, "{}".toByteArray(), 0).run()
    // Metadata with no name rejects with org.json.JSONException as the ninth result.
    assertTrue(p.got.size == 9 && p.got[8] is org.json.JSONException)
    // Runnable kind 1 clears every stored pack.
    m.packs["x"] = "active"; LegacyOfflineRunnable(m, p, 1).run(); assertTrue(m.packs.isEmpty())
    assertTrue(ActionRunner(4, m).invoke() is OfflineManager)
  }

  @Test fun snapshotCompletion() {
    val mod = TELRINEXSnapshotModule(ctx)
    val bmp = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    val p = P(); val e = P(); val d = P()
    // With writeToDisk set, the promise resolves a file URI whose path holds the bitmap, which
    // decodes back at 10 by 10.
    SnapshotCallback(p, mod, "snap", nm("writeToDisk" to true)).invoke(MapSnapshotInterface { bmp }, null)
    val uri = Uri.parse(p.got.single() as String)
    val out = BitmapFactory.decodeFile(uri.path)
    assertEquals(listOf("file", 10, 10), listOf(uri.scheme, out.width, out.height))
    // A null snapshot with an error string rejects with that string as the message.
    SnapshotCallback(e, mod, "snap", nm()).invoke(null, "err")
    assertEquals("err", (e.got.single() as Exception).message)
    DispatchRunnable(mod, nm("width" to 4.0, "height" to 3.0), d, 5).run()
    // Kind 5 resolves an inline base64 PNG data URI rather than a file path.
    assertTrue((d.got.single() as String).startsWith("data:image/png;base64,"))
  }

  @Test fun zoomRange() {
    val z = ZoomRange(2, 5)
    // 67 equals 31 * 2 + 5, combining minZoom and maxZoom; equality below needs both fields to
    // match.
    assertEquals(67, z.hashCode())
    assertEquals("ZoomRange(minZoom=2, maxZoom=5)", z.toString())
    assertTrue(z == ZoomRange(2, 5) && z != ZoomRange(2, 6) && z != ZoomRange(3, 5))
  }

  @Test fun mapValueFunctionKinds() {
    val ex = IllegalStateException("x")
    // Kind 6 rethrows the very throwable it receives.
    try { MapValueFunction(6).invoke(ex); fail() } catch (e: IllegalStateException) { assertSame(ex, e) }
    val m = Arguments.createMap()
    MapValueFunction(3).invoke(m)
    assertEquals(true, m.getBoolean("data"))
    val entry = object : MapBufferEntry {
      override fun getKey() = 1; override fun getType() = MapBufferEntry.DataType.STRING
      override fun getBooleanValue() = false; override fun getIntValue() = 0; override fun getDoubleValue() = 0.0
      override fun getStringValue() = "x"; override fun getMapBufferValue() = null; override fun getObjectValue() = null
    }
    // Kind 5 formats a string entry as key="value".
    assertEquals("1=\"x\"", MapValueFunction(5).invoke(entry).toString())
    // An unknown kind returns 0.0f.
    assertEquals(0.0f, MapValueFunction(99).invoke(5))
  }

  @Test fun mapQueryPayloads() {
    val m = WritableNativeMap()
    // Each kind writes its value under its own key into one shared map; kind 8 with null writes
    // nothing.
    BridgeLambda(5, 1.5).invoke(m)
    BridgeLambda(6, CoordinateBounds(Point.fromLngLat(1.0, 2.0), Point.fromLngLat(3.0, 4.0))).invoke(m)
    BridgeLambda(7, Point.fromLngLat(2.35, 48.85)).invoke(m)
    BridgeLambda(8, null).invoke(m)
    BridgeLambda(11, n_2().apply { i = 7.0 }).invoke(m)
    BridgeLambda(12, ScreenCoordinate(10.0, 20.0)).invoke(m)
    BridgeLambda(10, Expected(null, Value(hashMapOf("hover" to Value(true), "n" to Value(listOf(Value(1L))))))).invoke(m)
    // visibleBounds lists the larger corner first, Point lng/lat order is kept, and the Long
    // inside featureState becomes the double 1.0.
    assertEquals(mapOf("data" to 1.5, "visibleBounds" to listOf(listOf(3.0, 4.0), listOf(1.0, 2.0)),
        "coordinateFromView" to listOf(2.35, 48.85), "zoom" to 7.0, "pointInView" to listOf(10.0, 20.0),
        "featureState" to mapOf("hover" to true, "n" to listOf(1.0))), m.toHashMap())
    // Kind 8 with a string stores it under uri, and kind 10 with an error replaces featureState
    // with an empty map.
    BridgeLambda(8, "file:///a.png").invoke(m)
    BridgeLambda(10, Expected<String, Value>("err", null)).invoke(m)
    assertEquals("file:///a.png", m.getString("uri"))
    assertEquals(emptyMap<String, Any>(), m.toHashMap()["featureState"])
  }

  @Test fun mapViewCallbacksAndTrampolines() {
    val mapView = MapView(); var ready: MapboxMap? = null
    // Kind 9 hands the view's MapboxMap to the callback.
    BridgeLambda(9, app.maps.MapReadyCallback { ready = it }).invoke(mapView)
    assertSame(mapView.mapboxMap, ready)
    val g = GesturesSettings()
    // Only flags present in the map change; rotate and pinch-to-zoom keep their true defaults.
    BridgeLambda(13, nm("pitchEnabled" to false, "panEnabled" to false)).invoke(g)
    assertEquals(listOf(false, true, false, true), listOf(g.pitchEnabled, g.rotateEnabled, g.scrollEnabled, g.pinchToZoomEnabled))
    val mv = MapView2(mapView)
    BridgeLogger.logLevel = 2
    // Across these three calls exactly one warning is logged under RNBMXStyleImport.
    BridgeLambda(14, StyleConfig("basemap", mapOf("lightPreset" to "night"))).invoke(mv)
    BridgeLambda(14, StyleConfig(null, mapOf("lightPreset" to "night"))).invoke(mv)
    BridgeLogger.logLevel = 3
    BridgeLambda(14, StyleConfig("basemap", mapOf("lightPreset" to "night"))).invoke(mv)
    assertEquals(listOf("Style imports only supported on mapbox v11"), logs("RNBMXStyleImport"))
    val p = P(); val vp = ViewportRequest(); val state = nm("kind" to "followPuck")
    // Kind 1 stores the state map on the viewport request and resolves true.
    ModuleCallLambda(state, nm(), p, 1).invoke(vp)
    assertSame(state, vp.state); assertEquals(listOf<Any?>(true), p.got)
  }

  @Test fun telrinexModuleCallsAndLatch() {
    val mod = TELRINEXModule(); val p = P()
    // Kind 4 stores the token on the module and resolves the promise with it.
    DispatchRunnable(mod, "tok", p, 4).run()
    assertEquals(listOf<Any?>("tok"), p.got); assertEquals("tok", mod.accessToken)
    val lock = ReentrantLock(); val cond = lock.newCondition(); val flag = m_2()
    val woke = CountDownLatch(1)
    // The waiter checks the flag under the lock and awaits the condition until the flag is set,
    // then counts down woke.
    Thread { lock.lock(); try { while (!flag.i) cond.await() } finally { lock.unlock() }; woke.countDown() }.start()
    // hasWaiters may only be called while holding the lock, so the loop takes it with tryLock,
    // checks, releases it and retries until the waiter is parked, so the signal below cannot come
    // too early.
    while (!lock.tryLock() || !lock.hasWaiters(cond).also { lock.unlock() }) Thread.sleep(1)
    // Kind 1 must leave the flag true and wake the waiter; otherwise the five-second await fails
    // the test.
    DispatchRunnable(lock, flag, cond, 1).run()
    assertTrue(woke.await(5, TimeUnit.SECONDS)); assertTrue(flag.i)
  }
}
