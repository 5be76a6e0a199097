/*
 * Drives the runtime's small job classes directly under Robolectric. The areas covered are event
 * batching and frame callbacks, bridge context creation and lifecycle, eager module setup,
 * headless timers, instance-ready continuations, network inspector relays, bundle loading, promise
 * helpers, view property observers, lazy actions, waiter delivery and emoji font loading. Each job
 * is started with run or invoke on a wrapper such as TaskRunner, TaskRunnable, DispatchRunnable,
 * BridgeLambda or ActionRunner, given a numeric selector. Outcomes are checked through the shared
 * log list, which starts empty in every test because JUnit creates a new class instance per test
 * method.
 */
package jobs

import android.app.Activity
import android.content.*
import android.content.pm.*
import android.database.MatrixCursor
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import app.bridge.*
import app.choreographer.FrameChoreographer
import app.concurrent.PendingTask
import app.delegates.DelegateHolder
import app.dispatch.*
import app.dispatch2.DispatchRunnable
import app.events.*
import app.host.*
import app.tag.*
import app.tasks.TaskRunnable
import com.facebook.react.bridge.*
import com.facebook.react.common.LifecycleState
import com.facebook.react.devsupport.inspector.InspectorNetworkRequestListener
import com.facebook.react.modules.core.JavaTimerManager
import com.facebook.react.runtime.*
import com.facebook.react.uimanager.*
import com.facebook.react.uimanager.events.EventDispatcher
import events.BatchEventListener
import http.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*
import java.io.*
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.*

@RunWith(RobolectricTestRunner::class)
class BridgeRuntimeJobsTest {
  // A getter, so every access reads the current test's application rather than a value captured
  // earlier.
  private val cx get() = RuntimeEnvironment.getApplication()
  // Collects event names, disposals, batch notices and callback results in call order, so
  // order-sensitive assertions can compare whole lists.
  private val log = ArrayList<String>()

  // A test event named at construction whose dispose call is logged, so both sending and disposal
  // show up in order.
  private inner class Evt(val name: String) : DispatchableEvent(1, 2) {
    override fun getEventName() = name
    override fun dispose() { log += "dispose $name" }
  }

  // Returns a list that gains one Unit each time the context reports a host resume. Pause and
  // destroy are ignored, so the list's size counts resumes.
  private fun resumes(ctx: ReactContext) = ArrayList<Unit>().also { r ->
    ctx.addLifecycleEventListener(object : LifecycleEventListener {
      override fun onHostResume() { r += Unit }
      override fun onHostPause() {}
      override fun onHostDestroy() {}
    })
  }

  // Runs the block and returns what it threw, or null if it completed. Catching Throwable captures
  // errors as well as exceptions.
  private fun failure(block: () -> Unit): Throwable? = try { block(); null } catch (t: Throwable) { t }

  // The receiver logs only event names, the executor runs work inline, and the added batch
  // listener logs "batch", which the tests expect after each dispatch round.
  private fun dispatcher() = EventDispatcher2(EventReceiver { _, _, name, _, _, _, _ -> log += name }) { it.run() }
    .apply { listeners += BatchEventListener { log += "batch" } }

  @Test fun frameBatchedDispatchSortsSendsDisposesAndTellsListeners() {
    val d = dispatcher()
    // The 5 ms clock advance separates when the two events are created. The expected log sends B,
    // created first, before A, even though A sits in slot 0.
    val b = Evt("B"); ShadowSystemClock.advanceBy(Duration.ofMillis(5)); val a = Evt("A")
    // eventsCount 3 also covers an empty third slot, yet the log lists only A and B.
    d.events[0] = a; d.events[1] = b; d.eventsCount = 3
    // A pre-filled index entry, which the run is expected to empty.
    d.eventIndices[1L] = 0
    DispatchRunnable(2, d).run()
    // Each event is sent and then disposed before the next one, and the batch listener runs once
    // at the end.
    assertEquals(listOf("B", "dispose B", "A", "dispose A", "batch"), log)
    assertTrue(d.events.all { it == null })
    assertEquals(0, d.eventsCount); assertTrue(d.eventIndices.isEmpty())
    assertFalse(d.dispatchScheduled); assertEquals(1, d.scheduledCount.get())
    // A second run with nothing queued still notifies the batch listener, which brings the log to
    // six entries.
    DispatchRunnable(2, d).run()
    assertEquals("batch", log.last()); assertEquals(6, log.size)
    // Any trace section opened during dispatch must be closed by the time the runs finish.
    assertTrue(ShadowTrace.getCurrentSections().isEmpty())
  }

  @Test fun frameCallbackNeedsTheChoreographerThatTheInstanceStartSetsUp() {
    FrameChoreographer.instance = null
    val d = dispatcher()
    // With no choreographer set, running the frame callback must fail with the message asserted
    // below.
    val e = failure { TaskRunner(8, d.frameCallback).run() }
    assertEquals("ReactChoreographer needs to be initialized.", e!!.message)
    d.frameCallback.scheduled = false
    // After an InstanceManager is constructed, the same frame callback runs without failing, so
    // that construction provides the choreographer here.
    InstanceManager(cx, null)
    TaskRunner(8, d.frameCallback).run(); TaskRunner(8, d.frameCallback).run()
    TaskRunner(7, d).run()
    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
    // Only the batch listener fires, because nothing was queued and so no event name is logged.
    assertEquals(listOf("batch"), log)
    assertFalse(d.frameCallback.scheduled)
    FrameChoreographer.instance = null
    // A bridgeless ReactInstance does the same: constructing one sets FrameChoreographer.instance
    // again after it was cleared.
    ReactInstance(BridgelessReactContext(cx), emptyList<Any>())
    assertNotNull(FrameChoreographer.instance)
  }

  @Test fun placeholderAndDeferredDispatchers() {
    BlackHoleEventDispatcher.INSTANCE.a(Evt("topPress"))
    // The placeholder dispatcher writes exactly one log entry under its own tag, ending with the
    // dropped event's name.
    assertTrue(ShadowLog.getLogsForTag("BlackHoleEventDispatcher").single().msg.endsWith("isn't ready. Event: topPress"))
    val got = ArrayList<EventPayload>()
    // The job hands one payload with view id 7 and data "p" to the wrapped dispatcher.
    app.react.toast.ToastTask(EventEmitterHolder(app.events.EventDispatcher { got += it }), 7, "p", 2).run()
    assertEquals(7, got.single().viewId); assertEquals("p", got.single().data)
  }

  // Builds an o_2 holding the given executor factory and a bundle loader whose loadScript returns
  // an empty string.
  private fun params(factory: JavaScriptExecutorFactory) = com.reactnativecommunity.geolocation.o_2(0, false).apply {
    j = factory
    k = object : JSBundleLoader() { override fun loadScript(d: com.facebook.react.bridge.JSBundleLoaderDelegate?) = "" }
  }

  // Logs stop and recreate calls. The recreate override does not call super, so no real context
  // rebuild starts from it.
  private inner class Manager : InstanceManager(cx, null) {
    override fun stop() { log += "stop"; super.stop() }
    override fun recreateReactContextInBackground() { log += "recreate" }
  }

  @Test fun bridgeContextLifecycle() {
    val m = Manager()
    // With no pending task set, this job starts no creation thread.
    TaskRunner(12, m).run()
    assertNull(m.contextCreationThread)
    m.pendingTask = params { object : com.facebook.react.bridge.JavaScriptExecutor() {} }
    // Once a pending task is set, the same job consumes it and starts creation. Joining for up to
    // 5 s lets the thread finish, after which the thread field must be cleared again.
    TaskRunner(12, m).run()
    assertNull(m.pendingTask)
    m.contextCreationThread?.join(5000)
    assertTrue(m.hasStartedCreatingContext); assertNull(m.contextCreationThread)
    // Running this job on the wrapped manager must lead to exactly one stop call.
    TaskRunner(13, InstanceManagerRef(m)).run()
    assertEquals(listOf("stop"), log)
    val restart = com.reactnativerestart.RestartModule(ReactApplicationContext(cx))
    TaskRunnable(m, 4, restart).run()
    m.initialContextStarted = true
    // The restart job logs nothing until initialContextStarted is true, and then it causes a
    // single recreate.
    TaskRunnable(m, 4, restart).run()
    assertEquals(listOf("stop", "recreate"), log)
  }

  @Test fun bridgeContextCreationSetupAndResume() {
    val m = InstanceManager(cx, null)
    val boom = IOException("boom")
    // A factory that throws makes the job rethrow with the IOException as its cause. The manager
    // is left with no creation started and no thread.
    val e = failure { app.resources.TaskRunner(m, 3, params { throw boom }).run() }
    assertSame(boom, e!!.cause)
    assertFalse(m.hasStartedCreatingContext); assertNull(m.contextCreationThread)
    val ctx = BridgeReactContext(cx)
    val resumed = resumes(ctx)
    // Setting up the context and then notifying an empty listener array resumes nothing while the
    // lifecycle state is not yet RESUMED.
    app.resources.TaskRunner(m, 4, ctx).run()
    app.resources.TaskRunner(m, 5, arrayOf<reactcore.InstanceEventListener>()).run()
    assertEquals(0, resumed.size)
    m.lifecycleState = LifecycleState.RESUMED
    val told = ArrayList<ReactContext>()
    // Once the state is RESUMED, the same notification resumes the context once and passes it to
    // the listener.
    app.resources.TaskRunner(m, 5, arrayOf(reactcore.InstanceEventListener { told += it })).run()
    assertEquals(1, resumed.size)
    assertEquals(listOf(ctx), told)
  }

  @Test fun eagerTurboModulesAndLegacyShadowNode() {
    val inst = ReactInstance(BridgelessReactContext(cx), emptyList<Any>())
    inst.b.eagerInitModuleNames += listOf("A", "B")
    // Names added to the eager list before this run. The run must leave no trace section open.
    TaskRunner(3, inst).run()
    assertTrue(ShadowTrace.getCurrentSections().isEmpty())
    val owner = b0_2()
    val node = K_2().apply { a = 11 }
    // The node's a value, 11, is the key under which the owner is expected to record both the node
    // and a true flag.
    TaskRunnable(node, 16, owner).run()
    assertSame(node, owner.d.a.get(11)); assertTrue(owner.d.b.get(11))
  }

  @Test fun headlessTaskFinishedLetsIdleTimersOnly() {
    val ctx = ReactApplicationContext(cx)
    val registry = app.registry.ListenerRegistry(ctx)
    // q starts out true. It must stay true while a headless task is active and turn false once
    // none are.
    val manager = JavaTimerManager(ctx).apply { q.set(true) }
    registry.listeners.add(manager)
    // Task id 1 is registered as active before the first run and cleared before the second.
    I_2.n(ctx).activeTasks.add(1)
    TaskRunner(registry, 1).run()
    assertTrue(manager.q.get())
    I_2.n(ctx).activeTasks.clear()
    TaskRunner(registry, 1).run()
    assertFalse(manager.q.get())
  }

  @Test fun bridgelessInstanceReady() {
    val host = ReactHostImpl(cx, null, null)
    val inst = ReactInstance(BridgelessReactContext(cx), emptyList<Any>())
    val ctx = BridgelessReactContext(cx)
    val resumed = resumes(ctx)
    // A completed task holding the instance, a context and true. BridgeLambda(0, host) must return
    // the instance, set the host's state to RESUMED and deliver one resume.
    val ready = PendingTask.forResult(InstanceContextHolder(inst, ctx, true))
    assertSame(inst, BridgeLambda(0, host).invoke(ready))
    assertEquals(LifecycleState.RESUMED, host.o.k); assertEquals(1, resumed.size)
    // With false in place of true, the context is still resumed again, for two resumes in total.
    BridgeLambda(0, host).invoke(PendingTask.forResult(InstanceContextHolder(inst, ctx, false)))
    assertEquals(2, resumed.size)
    // A completed task with no value fails with Kotlin's standard null-check message.
    assertEquals("Required value was null.", failure { BridgeLambda(0, host).invoke(PendingTask.COMPLETED) }!!.message)
    // The 0 variant unwraps the ready value to the instance. The 1 variant passes errors and
    // cancellation through unchanged and maps a successful task to COMPLETED.
    assertSame(inst, TaskResultContinuation(0).then(ready))
    val err = IOException()
    assertSame(err, (TaskResultContinuation(1).then(PendingTask.forError(err)) as PendingTask).error())
    assertSame(PendingTask.CANCELLED, TaskResultContinuation(1).then(PendingTask.CANCELLED))
    assertSame(PendingTask.COMPLETED, TaskResultContinuation(1).then(ready))
    // The callback receives an empty argument array, which is logged as cb0.
    ExecuteCallbackLambda(host, "m", 3, "/seg", Callback { log += "cb${it.size}" }).invoke(inst)
    assertEquals(listOf("cb0"), log)
  }

  @Test fun inspectorGetsHeadersChunksAndCompletion() {
    val got = ArrayList<Any?>()
    val l = object : InspectorNetworkRequestListener {
      // Copying into a HashMap freezes the headers as received, so later changes to the passed map
      // do not alter what was recorded.
      override fun onHeaders(status: Int, headers: MutableMap<String, String>?) { got += status; got += HashMap(headers) }
      override fun onData(data: String?) { got += data }
      override fun onError(message: String?) { got += "error $message" }
      override fun onCompletion() { got += "done" }
    }
    // 1500 bytes of 'x' are expected to arrive as two chunks, of 1024 and 476 bytes.
    val body = ByteArray(1500) { 'x'.code.toByte() }
    // The names "A" and "a" clash. The expected map keeps key "A" with value "2", so the later
    // value wins under a case-insensitive match.
    val resp = HttpResponse(200, HttpHeaders("A", "1", "a", "2", "B", "3"), HttpResponseBody(ByteArrayInputStream(body)))
    MapBridgeAdapter(l).onResponse(httpcall.RealHttpCall(), resp)
    assertEquals(listOf(200, mapOf("A" to "2", "B" to "3"), "x".repeat(1024), "x".repeat(476), "done"), got)
    got.clear()
    // A body whose read throws makes the adapter report the status and an empty header map, then
    // the error text, and no completion.
    val broken = HttpResponseBody(object : java.io.InputStream() { override fun read(): Int = throw IOException("cut") })
    MapBridgeAdapter(l).onResponse(httpcall.RealHttpCall(), HttpResponse(500, HttpHeaders(), broken))
    assertEquals(listOf(500, mapOf<String, String>(), "error cut"), got)
    got.clear()
    // A failure on a canceled call reports nothing. Only the uncanceled failure adds an error
    // entry.
    MapBridgeAdapter(l).onFailure(httpcall.RealHttpCall().apply { canceled = true }, IOException("x"))
    MapBridgeAdapter(l).onFailure(httpcall.RealHttpCall(), IOException("down"))
    assertEquals(listOf("error down"), got)
  }

  @Test fun bundleLoaderComponentNamesAndEventNames() {
    val inst = ReactInstance(BridgelessReactContext(cx), emptyList<Any>())
    val file = File.createTempFile("idx", ".bundle").apply { deleteOnExit() }
    // Loading a file records its source URL, a later split-bundle load leaves it unchanged, and
    // setSourceURLs replaces it with its first argument.
    DelegateHolder(0, inst).loadScriptFromFile(file.path, "http://h/x", false)
    assertEquals("http://h/x", inst.a.j.get())
    DelegateHolder(0, inst).loadSplitBundleFromFile(file.path, "http://h/split")
    assertEquals("http://h/x", inst.a.j.get())
    DelegateHolder(0, inst).setSourceURLs("dev", "remote")
    assertEquals("dev", inst.a.j.get())
    // With no view manager names, the list is empty and exactly one line is logged under the
    // ReactInstance tag.
    assertEquals(0, MapBridgeAdapter(inst).getComponentNames().size)
    assertEquals("No ViewManager names found", ShadowLog.getLogsForTag("ReactInstance").single().msg)
    inst.c.names += listOf("RCTView", "RCTText")
    assertEquals(setOf("RCTView", "RCTText"), MapBridgeAdapter(inst).getComponentNames().toSet())
    // The expected name mapping here is topLayout to onLayout.
    assertEquals("onLayout", DelegateHolder(0, UIManagerModule()).q("topLayout"))
  }

  @Test fun promiseHelpers() {
    val got = ArrayList<Any?>()
    val p = object : Promise {
      override fun resolve(value: Any?) { got += (value as WritableMap).getString("k") }
      override fun reject(throwable: Throwable) { got += throwable.message }
    }
    // The expected log shows a rejection carrying "boom", followed by a resolution whose map the
    // lambda filled with k = v.
    app.wrapper.DelegatingHandler(0, p).a("boom")
    app.wrapper.DelegatingHandler(0, p).t({ m: com.facebook.react.bridge.WritableNativeMap -> m.putString("k", "v") })
    assertEquals(listOf("boom", "v"), got)
  }

  @Test fun valueChangeEventCarriesTheState() {
    val events = ArrayList<reactevents.ValueChangeEvent>()
    val view = reactviews.ReactValueView(cx).apply { id = 4 }
    // Dispatching before reactEventDispatcher is set must not throw, and this value never reaches
    // the list.
    MapBridgeAdapter(view as Any).dispatchValueChange(0.5f, true, false)
    view.reactEventDispatcher = object : EventDispatcher {
      override fun a(event: DispatchableEvent) { events += event as reactevents.ValueChangeEvent }
      override fun b(l: app.events.EventDispatchListener?) {}
      override fun c(n: com.swmansion.reanimated.NodesManager?) {}
      override fun d() {}
    }
    for (v in floatArrayOf(0f, 1f, 0.4f, 1.5f)) MapBridgeAdapter(view as Any).dispatchValueChange(v, true, false)
    // The values 0, 1, 0.4 and 1.5 yield coalescing keys 1, 2, 3 and 2, so 1.5 shares its key with
    // 1.
    assertEquals(listOf<Short>(1, 2, 3, 2), events.map { it.coalescingKey })
    // The event's view tag is the view's id, 4.
    assertEquals(4, events[0].viewTag)
  }

  @Test fun relaysHandOnValues() {
    val face = Typeface.DEFAULT
    // A holder without a callback ignores the typeface. With a callback, the callback sees the
    // same Typeface instance.
    TaskRunnable(app.fonts.FontRequestHolder(null), 12, face).run()
    TaskRunnable(app.fonts.FontRequestHolder(app.text.FontCallback { log += "font ${it === face}" }), 12, face).run()
    val holder = androidx.emoji2.text.f_2(Any(), "t", null).apply { b = null }
    val sink = app.apis.ValueSink { log += "sink $it" }
    // While b is null the sink receives nothing. After b is set to "v", the sink receives it.
    TaskRunnable(holder, 21, sink).run()
    holder.b = "v"
    TaskRunnable(holder, 21, sink).run()
    // The JS callback is invoked with a single true argument.
    TaskRunner(10, Callback { log += "js ${it.toList()}" }).run()
    val guard = app.guard.UpdateGuard().apply { busy = true }
    // Running this job on a busy guard is expected to clear busy.
    TaskRunner(27, guard).run()
    assertFalse(guard.busy)
    assertEquals(listOf("font true", "sink v", "js [true]"), log)
  }

  @Test fun observedViewProperties() {
    val view = PropertyView(cx)
    val p = reflection.PropertyRef("p")
    // For an int, this observer sets a ColorDrawable background of that colour; for null, it
    // clears the background.
    val colour = ViewPropertyObserver(view, 6, false)
    colour.setValue(view, p, 0xFFFF0000.toInt())
    assertEquals(0xFFFF0000.toInt(), (view.background as ColorDrawable).color)
    colour.setValue(view, p, null)
    assertNull(view.background)
    // This observer leaves value alone on false. On true, it clears value and requests a layout.
    val flag = ViewPropertyObserver(view, 5)
    view.value = "x"
    flag.setValue(view, p, false)
    assertEquals("x", view.value)
    flag.setValue(view, p, true)
    assertNull(view.value); assertTrue(view.isLayoutRequested)
    val always = ViewPropertyObserver(view, 9)
    // Calling layout clears any pending layout request, so the following assertion sees a new
    // request from the set call.
    view.layout(0, 0, 1, 1)
    always.setValue(view, p, true)
    assertTrue(view.isLayoutRequested)
    view.layout(0, 0, 1, 1)
    // Selector 0 with a float value is expected to request a layout as well.
    ViewPropertyObserver(view, 0).setValue(view, p, 2f)
    assertTrue(view.isLayoutRequested)
  }

  @Test fun lazyActions() {
    val mv = app.mapview.MapView2(com.mapbox.maps.MapView())
    // Builds annotations on the wrapped map view and registers the wrapper as both the click and
    // the long-click gesture listener.
    val made = ActionRunner(2, mv).invoke() as annotations.MapAnnotations
    assertSame(mv.mapView, made.mapView)
    assertEquals(listOf<Any>(mv), mv.mapView.gestures.clickListeners.toList())
    assertEquals(listOf<Any>(mv), mv.mapView.gestures.longClickListeners.toList())
    val host = components.ComponentHost()
    // This action returns Unit and queues one item of kind 3 on the host.
    assertSame(units.UnitObject.VALUE, ActionRunner(1, host).invoke())
    assertEquals(3, host.queue.single().kind)
    // With 99, the argument "p" comes back unchanged.
    assertEquals("p", ActionRunner(99, "p").invoke())
  }

  @Test fun valuesDeliveredToWaiters() {
    val source = app.metrics.GeoJsonSource()
    val shape = com.mapbox.geojson.Point.fromLngLat(1.0, 2.0)
    // Two listeners, each logging its index and whether it received the very same shape object.
    repeat(2) { i -> source.listeners += shapes.ShapeUpdateHandler { log += "$i ${it === shape}" } }
    app.resources.TaskRunner(source, 16, shape).run()
    assertEquals(listOf("0 true", "1 true"), log)
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val v = View(activity).apply { id = 5 }
    activity.setContentView(v)
    // The context is resumed with an activity whose content holds a view with id 5; no view has id
    // 6.
    val ctx = ReactApplicationContext(cx).apply { onHostResume(activity) }
    val queue = ViewTagQueue(ctx)
    val seen = ArrayList<Any?>()
    val reject = object : Promise {
      override fun resolve(value: Any?) {}
      override fun reject(throwable: Throwable) { seen += throwable.javaClass }
    }
    val waiters = List(2) { ViewTagWaiter({ seen += it }, reject) }
    // Both tags share the same two waiters. The expected order is the found view once per waiter
    // under tag 5, then one e_2 rejection per waiter under tag 6.
    queue.pending[5] = waiters; queue.pending[6] = waiters
    app.react.toast.ToastTask(queue, 5, waiters, 1).run()
    app.react.toast.ToastTask(queue, 6, waiters, 1).run()
    assertEquals(listOf(v, v, e_2::class.java, e_2::class.java), seen)
    // Both tags are removed from pending once their jobs have run.
    assertTrue(queue.pending.isEmpty())
  }

  @Test fun emojiFontLoadKeepsTypefaceAndMetadata() {
    // A font whose "meta" table has a 4-byte "Emji" entry.
    val file = File(cx.filesDir, "e.ttf").apply { writeBytes(ByteBuffer.allocate(60).putInt(0x10000).putShort(1).position(12)
      .putInt(0x6D657461).putInt(0).putInt(28).putInt(32).position(40).putInt(1).putInt(0x456D6A69).putInt(28).putInt(4)
      .putInt(0x1F600).array()) }
    // The provider belongs to a system-flagged package. The package is installed with one
    // signature, and the emoji-font intent resolves to this provider.
    val info = ProviderInfo().apply {
      authority = "f"; packageName = "f"; applicationInfo = ApplicationInfo().apply { flags = ApplicationInfo.FLAG_SYSTEM } }
    val pm = Shadows.shadowOf(cx.packageManager)
    pm.installPackage(PackageInfo().apply {
      packageName = "f"; applicationInfo = info.applicationInfo; providers = arrayOf(info); signatures = arrayOf(Signature("00")) })
    pm.addResolveInfoForIntent(Intent("androidx.content.action.LOAD_EMOJI_FONT"), ResolveInfo().apply { providerInfo = info })
    // The provider answers every query with one row and opens the font file written above,
    // read-only.
    ShadowContentResolver.registerProviderInternal("f", object : ContentProvider() {
      override fun onCreate() = true
      override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf(1)) }
      override fun openFile(u: Uri, m: String) = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
      override fun getType(u: Uri) = null
      override fun insert(u: Uri, v: ContentValues?) = null
      override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
      override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }.apply { attachInfo(cx, info) })
    var loaded: app.emoji.EmojiMetadata? = null
    val cb = object : androidx.emoji2.text.MetadataRepoLoaderCallback() {
      override fun onLoaded(m: app.emoji.EmojiMetadata?) { loaded = m }
      override fun onLoadFailed(e: Throwable?) { log += "$e" }
    }
    // A one-thread pool runs the load. awaitTermination returns true only after shutdown, so the
    // load path is expected to shut the pool down within 5 s.
    val ex = Executors.newFixedThreadPool(1) as ThreadPoolExecutor
    app.pager.DispatchRunnable(app.screens.util.FontLoadRequest(cx), cb, ex, 2).run()
    assertTrue(ex.awaitTermination(5, TimeUnit.SECONDS))
    // An empty log means onLoadFailed was never called.
    assertEquals(listOf<String>(), log)
    // The metadata buffer must hold the 4-byte entry from the font, with the asserted value at its
    // start.
    with(loaded!!) { assertNotNull(typeface); assertEquals(listOf(4, 0x1F600), listOf(metadata.remaining(), metadata.getInt(0))) }
  }

  @Test fun handedStateIsKept() {
    val helper = app.state.ModuleHelper(); val state = app.state.ComponentState()
    // The helper must keep the state object it was handed.
    BridgeLambda(15, helper).invoke(state)
    // Running this job on the pager is expected to set didSetInitialIndex.
    val pager = app.pager.PagerContainer(cx); TaskRunner(5, pager).run()
    val source = object : EventSource {}
    assertTrue(helper.state === state && pager.didSetInitialIndex)
    // The action wraps the source in an adapter that exposes the same object.
    assertSame(source, (ActionRunner(0, source).invoke() as EventSourceAdapter).source)
  }
}
