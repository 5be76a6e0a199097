/*
 * Robolectric tests for location tracking: the React module obtained from the app's package list,
 * its listener and lifecycle handling, binder transactions to the location service,
 * current-location requests, listener bindings, the map location component and the shared puck
 * subscription, and geolocation timeouts. The module's events are captured by installing a
 * callback through reflection, and updates are driven through the shadow LocationManager and
 * shadow clock. ServiceBinder copies each incoming parcel so that a test can read its interface
 * token and fields after the transaction. Tests that depend on timing advance the clock and idle
 * the main looper.
 */
package jobs

import android.content.Context
import android.location.*
import android.os.*
import androidx.lifecycle.Lifecycle
import app.callbacks.LifecycleListener
import app.components.ViewState
import app.delegates.DelegateHolder
import app.diskcache.*
import app.dispatch.MapBridgeAdapter
import app.dispatch2.DispatchRunnable
import app.location.LocationSubscription
import app.map.*
import app.mapview.MapView2
import app.tasks.TaskResultSource
import app.wrapper.DelegatingHandler
import com.drarono.MainApplication
import com.facebook.react.bridge.*
import com.facebook.react.uimanager.ThemedReactContext
import com.google.android.gms.common.c_2
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.i_2
import com.google.android.gms.location.f_2 as CurrentRequest
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.DefaultLocationProvider
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer
import com.quarizo.telrinex.TELRINEXPackage
import com.quarizo.telrinex.modules.TELRINEXLocationModule
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {
  private val GPS = LocationManager.GPS_PROVIDER
  private val SERVICE = "com.google.android.gms.location.internal.IGoogleLocationManagerService"
  /**
   * Both getters read from the runtime again on each call.
   */
  private val app get() = RuntimeEnvironment.getApplication() as MainApplication
  private val manager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

  private fun listeners() = shadowOf(manager).getLocationUpdateListeners(GPS)

  /**
   * Each fix has bearing 90, so course assertions can expect 90 without setting it.
   */
  private fun fix(lat: Double, lon: Double) = Location(GPS).apply {
    latitude = lat; longitude = lon; bearing = 90f; time = 1000L
  }

  private class RecordingPromise : Promise {
    val resolved = ArrayList<Any?>(); val rejected = ArrayList<Throwable>()
    override fun resolve(value: Any?) { resolved.add(value) }
    override fun reject(throwable: Throwable) { rejected.add(throwable) }
  }

  private class RecordingTask : TaskResultSource() {
    val results = ArrayList<Any?>()
    /**
     * Records each result and still calls super so the task completes.
     */
    override fun setResult(value: Any?) { results.add(value); super.setResult(value) }
  }

  private class ServiceBinder(val refusal: Exception? = null) : Binder() {
    val calls = ArrayList<Pair<Int, Parcel>>()
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
      // The copy is rewound to position 0 so a test can read the parcel from its start.
      val copy = Parcel.obtain(); copy.appendFrom(data, 0, data.dataSize()); copy.setDataPosition(0)
      // The reply carries either no exception or the configured refusal, and the transaction
      // always reports as handled.
      calls.add(code to copy); if (refusal == null) reply?.writeNoException() else reply?.writeException(refusal); return true
    }
  }

  private fun moduleFromPackage(): TELRINEXLocationModule {
    // Expects exactly one package of this type and exactly one module from it.
    val pkg = app.reactNativeHost.packageList().filterIsInstance<TELRINEXPackage>().single()
    return pkg.createNativeModules(ReactApplicationContext(app)).single() as TELRINEXLocationModule
  }

  private fun listenTo(module: TELRINEXLocationModule) = ArrayList<ReadableMap>().also { events ->
    ReactContextBaseJavaModule::class.java.getDeclaredField("mEventEmitterCallback").apply { isAccessible = true }
        .set(module, Callback { assertEquals("onLocationUpdate", it[0]); events.add(it[1] as ReadableMap) })
  }

  /**
   * Walks nested maps key by key and yields null at the first missing level.
   */
  private fun ReadableMap.at(vararg path: String): Any? = path.fold(toHashMap() as Any?) { m, k -> (m as Map<*, *>?)?.get(k) }
  /**
   * Reads the coordinate under payload.coords when present, otherwise under coords.
   */
  private fun ReadableMap.coord(key: String) = (at("payload", "coords", key) ?: at("coords", key)) as Double

  @Test fun moduleFromPackageEmitsThrottledUpdates() {
    val module = moduleFromPackage()
    val events = listenTo(module)
    module.start(0.0)
    val tracker = module.locationManager!!
    assertTrue(module.isEnabled && tracker.isListening && tracker.status > 0)
    shadowOf(manager).simulateLocation(fix(52.5, 13.4))
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals("userlocationdupdated", events.single().getString("type"))
    assertEquals(52.5, events[0].coord("latitude"), 0.0)
    assertEquals(13.4, events[0].coord("longitude"), 0.0)

    module.setLocationEventThrottle(1000.0)
    ShadowSystemClock.advanceBy(Duration.ofMillis(1000))
    // Throttling is 1000 ms: the first of three updates 30 ms apart is emitted and the next two
    // fall inside the window, so only one event is added.
    repeat(3) { tracker.onLocationChanged(fix(52.6, 13.4)); ShadowSystemClock.advanceBy(Duration.ofMillis(30)) }
    assertEquals(2, events.size)
    ShadowSystemClock.advanceBy(Duration.ofMillis(1000))
    // The heading set here appears on the next emitted update once a further 1000 ms has passed.
    module.simulateHeading(45.0, 1.0)
    tracker.onLocationChanged(fix(52.7, 13.4))
    assertEquals(90.0, events[1].coord("course"), 0.0)
    assertEquals(45.0, events[2].coord("heading"), 0.0)

    module.setMinDisplacement(25.0)
    // Changing the displacement re-requests GPS updates with the new 25 m minimum.
    assertEquals(25f, shadowOf(manager).getLocationRequests(GPS).single().minUpdateDistanceMeters)
    // A second stop after tracking has ended throws nothing.
    module.stop(); module.stop()
    assertFalse(module.isEnabled || tracker.isListening)
    assertTrue(listeners().isEmpty())
  }

  @Test fun trackingFollowsTheHostLifecycle() {
    val module = moduleFromPackage()
    module.start(0.0)
    val tracker = module.locationManager!!
    val lifecycle = LifecycleListener(module, 0)
    lifecycle.onHostPause()
    // Pausing the host leaves the tracker registered.
    assertEquals(listOf(tracker), listeners())
    manager.removeUpdates(tracker)
    module.reactApplicationContext.onHostResume(null)
    // After the updates are removed by hand, a resume through the React context registers the
    // tracker again.
    assertEquals(listOf(tracker), listeners())

    lifecycle.onHostDestroy()
    assertFalse(tracker.isListening)
    // Destroying the host stops tracking and sets status to -1000, so a later resume registers
    // nothing.
    assertEquals(-1000, tracker.status)
    lifecycle.onHostResume()
    assertTrue(listeners().isEmpty())
  }

  @Test fun lastKnownLocationResolvesThePromise() {
    val module = moduleFromPackage()
    val promise = RecordingPromise()
    module.getLastKnownLocation(promise)
    shadowOf(manager).setLastKnownLocation(GPS, fix(48.1, 11.5))
    module.getLastKnownLocation(promise)
    // With no last known location the promise resolves with null instead of rejecting.
    assertNull(promise.resolved[0])
    val last = promise.resolved[1] as ReadableMap
    assertEquals(48.1, last.coord("latitude"), 0.0)

    val denied = SecurityException()
    DelegatingHandler(0, DelegateHolder(0, promise)).onFailure(denied)
    assertSame(denied, promise.rejected.single())
  }

  @Test fun mockLocationAndStatusRequestGoOverTheBinder() {
    val binder = ServiceBinder()
    val proxy = LocationServiceProxy(binder)
    val withCallback = G3.u_2(arrayOf(c_2("other", 9), c_2("set_mock_location_with_callback", 1)), proxy)
    val task = RecordingTask()
    // The service offers set_mock_location_with_callback at version 1, so transaction 85 sends a
    // 1, the Location and a callback binder.
    DelegateHolder(4, fix(1.0, 2.0)).accept(withCallback, task)
    val (code, data) = binder.calls.single()
    assertEquals(85, code)
    data.enforceInterface(SERVICE)
    assertEquals(1, data.readInt())
    assertEquals(1.0, Location.CREATOR.createFromParcel(data).latitude, 0.0)
    // The task is still open until the callback binder receives a status.
    assertTrue(task.results.isEmpty())
    val status = Parcel.obtain().apply { writeInterfaceToken("com.google.android.gms.common.api.internal.IStatusCallback"); writeInt(0); setDataPosition(0) }
    data.readStrongBinder().transact(1, status, null, 0)
    // A status parcel with 0 completes the task with null.
    assertEquals(listOf<Any?>(null), task.results)

    for (features in listOf(null, arrayOf(c_2("set_mock_location_with_callback", 0)))) {
      val plain = RecordingTask()
      DelegateHolder(4, fix(1.0, 2.0)).accept(G3.u_2(features, proxy), plain)
      // Without that feature, or at version 0, transaction 13 is used and the task completes at
      // once.
      assertEquals(13, binder.calls.last().first)
      assertEquals(listOf<Any?>(null), plain.results)
    }

    DelegateHolder(5, com.google.android.gms.location.m_2()).accept(withCallback, RecordingTask())
    val (code63, request) = binder.calls.last()
    assertEquals(63, code63)
    request.enforceInterface(SERVICE)
    assertEquals(1, request.readInt())
    assertTrue(request.readStrongBinder() is Binder)
    // Transaction 63 carries a 1, a local Binder and a null string.
    assertNull(request.readString())
  }

  private class RecordingClient(features: Array<c_2>?, service: Any) : G3.u_2(features, service) {
    val requests = ArrayList<LocationRequest>()
    /**
     * Records each request passed to A and then calls super, so the binder call still happens.
     */
    override fun A(listener: u1.a_2, request: LocationRequest, source: K3.k_2) { requests.add(request); super.A(listener, request, source) }
  }

  @Test fun currentLocationUsesTheDirectCallOrOneUpdateRequest() {
    val binder = ServiceBinder()
    val request = CurrentRequest().apply { k = 100; l = 5000L; j = 1 }
    DelegatingHandler(0, request).accept(G3.u_2(arrayOf(c_2("get_current_location", 2)), G3.K_2(binder)), K3.k_2())
    // With get_current_location at version 2, a single transaction 87 is sent.
    assertEquals(87, binder.calls.single().first)

    val client = RecordingClient(arrayOf(c_2("get_current_location", 1)), G3.K_2(binder))
    val task = K3.k_2()
    DelegatingHandler(0, request).accept(client, task)
    val sent = client.requests.single()
    // At version 1 the call becomes a request with priority 100, both intervals 0, duration 5000,
    // granularity 1, and waiting for an accurate location.
    assertEquals(100, sent.priority); assertEquals(0L, sent.intervalMillis); assertEquals(0L, sent.minUpdateIntervalMillis)
    assertEquals(5000L, sent.durationMillis); assertEquals(1, sent.granularity); assertTrue(sent.waitForAccurateLocation)
    val (code, data) = binder.calls.last()
    assertEquals(88, code)
    data.enforceInterface(SERVICE)
    val registration = data.readStrongBinder()
    for (lat in listOf(3.0, 4.0)) {
      registration.transact(1, Parcel.obtain().apply { writeTypedList(listOf(fix(lat, 0.0))); setDataPosition(0) }, null, 0)
    }
    // The registration receives two results, but the task keeps the first latitude, 3.0.
    assertEquals(3.0, (task.a.result as Location).latitude, 0.0)

    val source = K3.k_2()
    DelegatingHandler(0, request).accept(G3.u_2(null, G3.K_2(ServiceBinder(SecurityException()))), source)
    // The binder's refusal reaches the task as SecurityException.
    assertTrue(source.a.exception is SecurityException)

    // A duration of 0 and a granularity of 3 are each rejected before any request is sent, so only
    // one request is ever recorded.
    for ((duration, granularity) in listOf(0L to 1, 1L to 3)) {
      val bad = CurrentRequest().apply { l = duration; j = granularity }
      try { DelegatingHandler(0, bad).accept(client, K3.k_2()); fail() } catch (e: IllegalArgumentException) {
        assertTrue(e.message!!.startsWith(if (duration == 0L) "durationMillis" else "granularity 3")) }
    }
    assertEquals(1, client.requests.size)
  }

  @Test fun remoteOperationAndNotifiersHandOnTheirValue() {
    val request = com.google.android.gms.location.h()
    val got = ArrayList<Any?>()
    MapBridgeAdapter(request).accept(locationclient.LocationServiceBinder { r, _ -> got.add(r) }, taskapi.TaskSource())

    val result = LocationResult(listOf(fix(1.0, 2.0)))
    val availability = LocationAvailability()
    val callback = object : i_2() {
      override fun onLocationResult(r: LocationResult) { got.add(r) }
      override fun onLocationAvailability(a: LocationAvailability) { got.add(a) }
    }
    DelegatingHandler(0, result).h(callback)
    MapBridgeAdapter(availability).notifyListener(callback)
    // Each operation passes its value on unchanged and in order.
    assertEquals(listOf(request, result, availability), got)
  }

  @Test fun listenerBindingIsRemovedOnceAndReleased() {
    val listener = Any()
    val holder = f1.a_2.e(listener, "GetCurrentLocation", G3.F_2.INSTANCE)
    val removed = ArrayList<Any?>(); val unregistered = ArrayList<Pair<Any?, Int>>()
    val service = ListenerService { key, active, result -> removed.addAll(listOf(key, active)); result.setResult(true) }
    val binding = Editor({ key, method -> unregistered.add(key to method) }, holder, object : ListenerTarget {})
    val key = holder.c
    binding.release()
    // Release unregisters the holder's key with 2441.
    assertEquals(listOf<Pair<Any?, Int>>(key to 2441), unregistered)

    binding.accept(service, tasks.TaskResult())
    // Removal sends a key built from the tag and the listener together with false, then clears
    // holder.b and holder.c.
    assertEquals(listOf(v3.i_2("GetCurrentLocation", listener), false), removed)
    assertTrue(holder.b == null && holder.c == null)
    val second = tasks.TaskResult()
    binding.accept(service, second)
    // Once the key is cleared, a second accept completes with false.
    assertEquals(false, second.result)

    val next = f1.a_2.e(Any(), "tag", G3.F_2.INSTANCE)
    binding.setEntry(next)
    binding.release()
    // setEntry replaces the holder, so the next release unregisters the new key.
    assertEquals(next.c, unregistered.last().first)
  }

  @Test fun componentViewFeedsItsConsumersAndRestoresTheProvider() {
    val view = LocationComponentView(ThemedReactContext(app, 1))
    val map = MapView2(MapView())
    view.attachMapView(map)
    val bridge = map.mapView.location.locationProvider!!
    val points = ArrayList<Point>(); val bearings = ArrayList<Double>()
    val consumer = object : LocationConsumer {
      override fun onLocationUpdated(vararg location: Point) { points.addAll(location) }
      override fun onBearingUpdated(vararg bearing: Double) { bearings.addAll(bearing.toList()) }
    }
    bridge.registerLocationConsumer(consumer)
    view.heading = null; ShadowLooper.idleMainLooper()
    // A null heading with no coordinate emits nothing, even after the looper idles.
    assertTrue(points.isEmpty() && bearings.isEmpty())
    view.coordinate = 1.0 to 2.0; view.coordinate = 13.4 to 52.5
    view.heading = 90.0
    // Updates are delivered only through the main looper, not during the setters.
    assertTrue(points.isEmpty())
    ShadowLooper.idleMainLooper()
    // The two coordinates set before idling are merged, and consumers see only the last one.
    assertEquals(13.4, points.single().longitude(), 0.0); assertEquals(52.5, points.single().latitude(), 0.0)
    assertEquals(listOf(90.0), bearings)
    bridge.unRegisterLocationConsumer(consumer)
    assertTrue(view.consumers.isEmpty())

    assertTrue(view.applyState(map, ViewState.VIEW_REMOVAL))
    // Removing the view restores the map's default provider.
    assertTrue(map.mapView.location.locationProvider is DefaultLocationProvider)
  }

  @Test fun puckSettingsFollowTheStateAndShareOneSubscription() {
    val context = ThemedReactContext(app, 2)
    val maps = List(2) { MapView2(MapView()).apply { lifecycleState = Lifecycle.State.STARTED } }
    val (a, b) = maps.map { LocationComponentHolder(it, context) }
    val subscription = a.subscription
    // Both holders share one subscription, counted by reference.
    assertSame(subscription, b.subscription)
    var releases = 0
    subscription.callback = LocationSubscription.ReleaseCallback { releases++ }

    a.updateState(StateCopyFunction(true, 1))
    val settings = maps[0].mapView.location.settings
    assertTrue(settings.enabled)
    assertFalse(settings.pulsingEnabled)
    val puck = settings.locationPuck!!
    assertTrue(puck.topImage != null && puck.bearingImage != null && puck.shadowImage != null)
    // Enabling the first map adds all three puck images, turns pulsing off and takes a reference.
    assertEquals(1, subscription.refCount); assertTrue(subscription.active)
    b.updateState(StateCopyFunction(true, 1))
    assertEquals(2, subscription.refCount)
    a.updateState { MapValueFunction(0)(it) as LocationState }
    a.updateState(StateCopyFunction(false, 1))
    // Disabling a drops it to one reference, and no release happens while b still holds its
    // reference.
    assertEquals(1, subscription.refCount); assertEquals(0, releases)
    assertNull(settings.locationPuck!!.scaleExpression)
    assertTrue(settings.pulsingEnabled)
    b.updateState { it.copy(zoom = 2.0, isVisible = false) }
    // When b is hidden the count reaches 0 and the release callback runs once.
    assertEquals(0, subscription.refCount); assertEquals(1, releases); assertFalse(subscription.active)
    // The zoom 2.0 from b's state appears as the scale at zoom 0 in the interpolate expression.
    assertEquals("[\"interpolate\",[\"linear\"],[\"zoom\"],0,2.0]", maps[1].mapView.location.settings.locationPuck!!.scaleExpression)
  }

  @Test fun geolocationTimeoutIsReportedOnce() {
    val errors = ArrayList<ReadableMap>()
    val listener = LocationListener {}
    manager.requestLocationUpdates(GPS, 0L, 0f, listener)
    val request = com.reactnativecommunity.geolocation.c_2(manager, listener, Callback { errors.add(it[0] as ReadableMap) })
    // The timeout job runs twice, but only one error is reported.
    repeat(2) { DispatchRunnable(12, request).run() }
    assertEquals(3, errors.single().getInt("code"))
    assertEquals("Location request timed out", errors.single().getString("message"))
    assertTrue(request.j)
    // The timeout also removes the listener from the LocationManager.
    assertTrue(listeners().isEmpty())
  }
}
