/*
 * Robolectric tests for React Native package, module and view glue. They check which native
 * modules each package serves and what the numbered factories return as view managers and task
 * continuations. They also follow how intents, toasts, switches, text images, image picking and
 * install-referrer lookups reach JavaScript. A shared ReactApplicationContext backs most tests,
 * and Recorder acts as both promise and event dispatcher, so results and events land in one
 * ordered list. Tests that swap global state, such as the feature-flag accessor or System.err,
 * restore it in finally blocks.
 */
package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Switch
import android.widget.Toast
import app.bridge.InstanceContextHolder
import app.bridge.TaskResultContinuation
import app.bridge.ViewManagerFactory
import app.concurrent.PendingTask
import app.events.DispatchableEvent
import app.events.EventDispatchListener
import app.layout.MarginsShadowNode
import app.nativemodules.ModuleInfoProvider
import app.nativemodules.ModulePackage
import app.nativemodules.TextImageRenderer
import app.pritevan.ImageInfoCollector
import app.pritevan.ImageInfoResolver
import app.pritevan.UriRegistry
import app.react.toast.ToastTask
import app.resources.TaskRunner
import app.style.ComputedBorderRadius
import app.style.CornerRadius
import app.version.VersionInfo
import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.intent.IntentModule
import com.facebook.react.modules.toast.ToastModule
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.turbomodule.core.interfaces.TurboModule
import com.facebook.react.uimanager.NativeViewHierarchyOptimizer
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.V_2
import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.views.scroll.ReactHorizontalScrollViewManager
import com.facebook.react.views.scroll.ReactScrollViewManager
import com.facebook.react.views.text.PreparedLayoutTextViewManager
import com.facebook.react.views.text.ReactTextViewManager
import com.imagepicker.b_2
import com.shopify.reactnative.skia.RNSkiaModule
import com.shopify.reactnative.skia.SkiaPictureViewManager
import com.swmansion.reanimated.NodesManager
import featureflags.FeatureFlags
import featureflags.FeatureFlagsAccessor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import measure.MeasureMode
import referrer.ReferrerClient
import switchview.SwitchCheckedListener
import switchview.SwitchView
import switchview.ViewMeasureFunction
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NativeModulesJobsTest {
  private val app = RuntimeEnvironment.getApplication()
  private val ctx = ReactApplicationContext(app)

  /**
   * Serves as both Promise and EventDispatcher: resolutions, rejections and events passed to a are
   * appended in arrival order, and the other dispatcher members do nothing.
   */
  private class Recorder : Promise, EventDispatcher {
    val got = ArrayList<Any?>()
    override fun resolve(value: Any?) { got += value }
    override fun reject(throwable: Throwable) { got += throwable }
    override fun a(event: DispatchableEvent) { got += event }
    override fun b(listener: EventDispatchListener) {}
    override fun c(nodesManager: NodesManager) {}
    override fun d() {}
  }

  /**
   * Reports Number for numbers and String otherwise; only asDouble is supplied, which is enough
   * for setMargins.
   */
  private fun dyn(v: Any?) = object : Dynamic {
    override fun getType() = if (v is Number) ReadableType.Number else ReadableType.String
    override fun asDouble() = (v as Number).toDouble()
  }

  @Test fun packagesServeTheModulesTheirInfoTablesName() {
    // The last name, x, matches no module and checks that getModule does not answer for arbitrary
    // names.
    val probe = listOf("RNVectorIcons", "RNCAsyncStorage", "RNDocumentPicker", "ImagePicker", "RNCGeolocation",
        "RNSkiaModule", "TELRINEXModule", "x")
    for (id in 0..6) {
      val p = ModulePackage(id)
      val infos = p.getReactModuleInfoProvider().getModuleInfos()
      // For ids 0 to 6, the info table, getModule and createNativeModules must agree on the same
      // set of module names.
      assertEquals("id $id", infos.keys, probe.filter { p.getModule(it, ctx) != null }.toSet())
      assertEquals(infos.keys, p.createNativeModules(ctx).map { it.name }.toSet())
      infos.forEach { (k, v) -> assertEquals(k, v.name) }
    }
    assertTrue(ModulePackage(6).createNativeModules(ctx).single() is RNSkiaModule)
    assertTrue(ModulePackage(6).createViewManagers(ctx).single() is SkiaPictureViewManager)
    // id 6 adds one view manager; id 1 has none.
    assertTrue(ModulePackage(1).createViewManagers(ctx).isEmpty())
    // id 9 still reports the single RNSkiaModule name.
    assertEquals(setOf("RNSkiaModule"), ModulePackage(9).getReactModuleInfoProvider().getModuleInfos().keys)
  }

  @Test fun moduleInfoTables() {
    val telrinex = ModuleInfoProvider(3).getModuleInfos()
    // Table 3 has 15 entries, 9 of them flagged as TurboModules.
    assertEquals(15, telrinex.size)
    assertEquals(9, telrinex.values.count { it.isTurboModule })
    assertEquals("TELRINEXLocationModule", telrinex["TELRINEXLocationModule"]!!.className)
    for (info in telrinex.values) {
      // Classes that cannot be loaded are skipped; for the rest, the flag must match whether the
      // class implements TurboModule.
      val cls = runCatching { Class.forName("com.quarizo.telrinex.modules." + info.className) }.getOrNull()
      if (cls != null && NativeModule::class.java.isAssignableFrom(cls))
        assertEquals(info.name, info.isTurboModule, TurboModule::class.java.isAssignableFrom(cls))
    }
    // Each call builds a fresh map rather than returning a shared one.
    assertNotSame(telrinex, ModuleInfoProvider(3).getModuleInfos())
    val gesture = ModuleInfoProvider(6).getModuleInfos().values.single()
    assertEquals("RNGestureHandlerModule", gesture.name)
    assertEquals("com.swmansion.gesturehandler.react.RNGestureHandlerModule", gesture.className)
    // Table 2 is empty, and table 42 holds only RNSModule.
    assertTrue(ModuleInfoProvider(2).getModuleInfos().isEmpty())
    assertEquals(setOf("RNSModule"), ModuleInfoProvider(42).getModuleInfos().keys)
  }

  @Test fun coreViewManagersAndDefaultEventTypes() {
    assertTrue(ViewManagerFactory(4).get() is ReactScrollViewManager)
    assertTrue(ViewManagerFactory(0).get() is ReactHorizontalScrollViewManager)
    // Each get creates a new manager instance.
    assertNotSame(ViewManagerFactory(4).get(), ViewManagerFactory(4).get())
    val saved = FeatureFlags.accessor
    try {
      // Kind 13 picks the text manager by the enablePreparedTextLayout flag; the accessor is
      // restored in finally so other tests see the original.
      assertTrue(ViewManagerFactory(13).get() is ReactTextViewManager)
      FeatureFlags.accessor = object : FeatureFlagsAccessor { override fun enablePreparedTextLayout() = true }
      assertTrue(ViewManagerFactory(13).get() is PreparedLayoutTextViewManager)
    } finally { FeatureFlags.accessor = saved }
    val types = ViewManagerFactory(1).getDefaultEventTypes().toHashMap()
    assertEquals(setOf("bubblingEventTypes", "directEventTypes"), types.keys)
    @Suppress("UNCHECKED_CAST") val direct = types["directEventTypes"] as Map<String, Map<String, Any>>
    // topLayout is a direct event registered as onLayout.
    assertEquals("onLayout", direct["topLayout"]!!["registrationName"])
  }

  @Test fun taskResultContinuationKinds() {
    val instance = ReactInstance(null, emptyList<Any>())
    // Kind 0 unwraps the ReactInstance held by the task result.
    assertSame(instance, TaskResultContinuation(0).then(PendingTask.forResult(InstanceContextHolder(instance, ctx, false))))
    assertEquals("Required value was null.",
        assertThrows(IllegalStateException::class.java) { TaskResultContinuation(0).then(PendingTask.forResult(null)) }.message)
    val e = Exception("x")
    // Kind 1 passes an error through in a task with the same error, maps cancellation to CANCELLED
    // and maps any result to COMPLETED.
    assertSame(e, (TaskResultContinuation(1).then(PendingTask.forError(e)) as PendingTask).error())
    assertSame(PendingTask.CANCELLED, TaskResultContinuation(1).then(PendingTask.CANCELLED))
    assertSame(PendingTask.COMPLETED, TaskResultContinuation(1).then(PendingTask.forResult(5)))
  }

  @Test fun initialUrlPromisesAnsweredOnFirstResume() {
    val module = IntentModule(ctx)
    val p = Recorder()
    // With no resumed activity, the promise waits in the pending list.
    module.getInitialURL(p)
    assertTrue(p.got.isEmpty())
    val activity = Robolectric.buildActivity(Activity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse("draro://open/1"))).get()
    // The first resume resolves the promise with the intent's data URI and clears the listener and
    // pending list, so a second resume resolves nothing more.
    ctx.onHostResume(activity)
    assertEquals(listOf<Any?>("draro://open/1"), p.got)
    assertNull(module.initialURLListener)
    assertTrue(module.pendingOpenURLPromises.isEmpty())
    ctx.onHostResume(activity)
    assertEquals(1, p.got.size)
  }

  @Test fun toastShowsMessage() {
    ToastTask(ToastModule(ctx), "hi", Toast.LENGTH_SHORT).run()
    // Idling the main looper runs any posted work before ShadowToast is read.
    ShadowLooper.idleMainLooper()
    assertEquals("hi", ShadowToast.getTextOfLatestToast())
    assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
  }

  @Test fun textImageCachedPngPerSizeAndDensity() {
    app.resources.displayMetrics.density = 2.625f
    val uri = TextImageRenderer.createTextImage("FontAwesome", "\uf000", 24, 0xFF000000.toInt(), ctx)
    assertTrue(uri, uri.startsWith("file://" + app.cacheDir.absolutePath + "/") && uri.endsWith("_24@2.625x.png"))
    val file = File(uri.removePrefix("file://"))
    assertTrue(file.length() > 0)
    // Backdating the file shows that the repeat call returns the cached URI without rewriting the
    // file.
    file.setLastModified(1000)
    assertEquals(uri, TextImageRenderer.createTextImage("FontAwesome", "\uf000", 24, 0xFF000000.toInt(), ctx))
    assertEquals(1000, file.lastModified())
    app.resources.displayMetrics.density = 2f
    val other = TextImageRenderer.createTextImage("FontAwesome", "\uf000", 24, 0xFFFF0000.toInt(), ctx)
    assertTrue(other, other.endsWith("_24@2x.png") && other != uri.replace("2.625x", "2x"))
  }

  @Test fun switchCheckedChangeBecomesChangeEvent() {
    // Surface id 3 reappears in the dispatched event.
    val themed = ThemedReactContext(app, 3)
    val events = Recorder()
    themed.eventDispatcher = events
    val sw = Switch(themed)
    sw.id = 12
    sw.setOnCheckedChangeListener(SwitchCheckedListener())
    // Checking the switch through the listener dispatches exactly one event.
    sw.isChecked = true
    val e = events.got.single() as DispatchableEvent
    var data: WritableMap? = null
    e.dispatchModern { surface, tag, name, _, params, _, _ ->
      assertEquals(listOf(3, 12, "topChange"), listOf(surface, tag, name)); data = params }
    // The payload holds the view id as target and the new checked value.
    assertEquals(mapOf("target" to 12, "value" to true), data!!.toHashMap())
  }

  @Test fun switchMeasuredOnceAtNaturalSize() {
    val fn = ViewMeasureFunction()
    // Measuring before the assignment below throws AssertionError.
    assertThrows(AssertionError::class.java) { fn.measure(null, 10f, MeasureMode.EXACTLY, 10f, MeasureMode.EXACTLY) }
    fn.d = V_2(app, 1)
    val a = fn.measure(null, 10f, MeasureMode.EXACTLY, 5f, MeasureMode.AT_MOST)
    // The result ignores the given sizes and modes: very different constraints return the same
    // value.
    assertEquals(a, fn.measure(null, 500f, MeasureMode.UNDEFINED, 0f, MeasureMode.UNDEFINED))
    val natural = SwitchView(app).apply { showText = false; val s = View.MeasureSpec.makeMeasureSpec(0, 0); measure(s, s) }
    // Width travels as float bits in the upper 32 bits and height in the lower 32, matching a
    // SwitchView without text measured unconstrained.
    assertEquals(natural.measuredWidth.toFloat(), Float.fromBits((a ushr 32).toInt()))
    assertEquals(natural.measuredHeight.toFloat(), Float.fromBits(a.toInt()))
  }

  @Test fun marginsCapturedBySpacingType() {
    val node = MarginsShadowNode()
    // Spacing type 5 stores 10 at index 1 and flags a change.
    node.setMargins(5, dyn(10.0))
    assertEquals(10f, node.margins[1])
    assertTrue(node.marginsChanged)
    node.setMargins(0, dyn("auto"))
    // An auto margin for type 0 is stored as NaN at index 8.
    assertTrue(node.margins[8].isNaN())
    node.onBeforeLayout(NativeViewHierarchyOptimizer())
    // onBeforeLayout consumes the change flag.
    assertFalse(node.marginsChanged)
  }

  @Test fun pickedImageInfoListInOrder() {
    val files = listOf("a.png", "b.png").map { File(app.cacheDir, it).apply { writeBytes(byteArrayOf(1, 2, 3)) } }
    val uris = files.map { Uri.fromFile(it) }
    val seen = UriRegistry()
    // Results come back in input order with a uri and fileName for each file, and every URI is
    // recorded in seen.
    val out = runBlocking { ImageInfoCollector(uris, seen, ctx, ImageInfoResolver()).collect() }.toArrayList()
    assertEquals(uris.map { it.toString() }, out.map { (it as Map<*, *>)["uri"] })
    assertEquals(listOf("a.png", "b.png"), out.map { (it as Map<*, *>)["fileName"] })
    assertEquals(uris.map { it.toString() }.toSet(), seen.uris.keys)
    // An empty URI list yields an empty array.
    assertEquals(0, runBlocking { ImageInfoCollector(emptyList(), seen, ctx, ImageInfoResolver()).collect() }.size())
  }

  @Test fun versionAndStyleValues() {
    val v = VersionInfo.versionFields as Map<*, *>
    // Keys keep insertion order, and prerelease is null.
    assertEquals(listOf("major", "minor", "patch", "prerelease"), v.keys.toList())
    assertEquals(listOf(0, 81, 4, null), v.values.toList())
    val zero = CornerRadius(0f, 0f)
    // A positive corner component counts as a non-zero radius; a negative one does not.
    assertTrue(ComputedBorderRadius(zero, zero, zero, CornerRadius(0f, 5f)).hasNonZeroRadius())
    assertFalse(ComputedBorderRadius(zero, zero, zero, CornerRadius(0f, -1f)).hasNonZeroRadius())
    val r = CornerRadius(4f, 4f)
    // Uniform requires all four corners to be equal in both components.
    assertTrue(ComputedBorderRadius(r, r, r, CornerRadius(4f, 4f)).isUniform())
    assertFalse(ComputedBorderRadius(r, r, r, CornerRadius(4f, 5f)).isUniform())
  }

  @Test fun imagePickerResultDeliveredOnce() {
    val picker = b_2(app)
    val got = ArrayList<Any?>()
    picker.c = com.facebook.react.bridge.Callback { got += it.single() }
    // Request code 10 with a file URI yields one response whose asset carries the file name.
    TaskRunner(picker, 10, listOf(Uri.parse("file:///x/p.jpg"))).run()
    @Suppress("UNCHECKED_CAST")
    val asset = ((got.single() as ReadableMap).toHashMap()["assets"] as List<Map<String, Any?>>).single()
    assertEquals("p.jpg", asset["fileName"])
    assertNull(picker.c)
    picker.c = com.facebook.react.bridge.Callback { got += it.single() }
    // An entry that is not a Uri yields errorCode others, again as a single response.
    TaskRunner(picker, 10, listOf("not a uri")).run()
    assertEquals("others", (got[1] as ReadableMap).getString("errorCode"))
    assertNull(picker.c)
  }

  @Test fun installReferrerWithoutLibraryIsReported() {
    val err = ByteArrayOutputStream()
    val saved = System.err
    // System.err is captured so the printed message can be read, and it is restored in finally.
    System.setErr(PrintStream(err))
    val client = ReferrerClient()
    try { TaskRunner(client, 20, app).run() } finally { System.setErr(saved) }
    // Without the referrer library, the failure is printed and the client field stays null.
    assertTrue(err.toString().startsWith("RNInstallReferrerClient exception. getInstallReferrer will be unavailable"))
    assertNull(client.client)
  }
}
