/*
 * Starts MainActivity under Robolectric and checks the React instance the application's host
 * produces. The tests cover the type of its context, native modules that are built once and then
 * looked up from cache, the text view manager switching when the build mode changes, and event
 * delivery that only happens on a later frame. The @Before and @After hooks reset the static host,
 * build mode and flag accessor, so each test starts from the same shared state.
 */
package com.drarono

import app.bridge.ViewManagerFactory
import app.dispatch.TaskRunner
import app.events.DispatchableEvent
import app.events.EventDispatcher2
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.runtime.BridgelessReactContext
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.views.text.PreparedLayoutTextViewManager
import com.facebook.react.views.text.ReactTextViewManager
import com.oblador.vectoricons.VectorIconsModule
import com.quarizo.telrinex.modules.TELRINEXLocationModule
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import reactcore.ModulePackageBase
import startup.BuildMode
import startup.ReactHostHolder

// The started app's host: its React instance, modules, flags and events.
@RunWith(RobolectricTestRunner::class)
class RunningAppTest {
  /**
   * Nulls the static host before each test, so no test begins with a host set up by another.
   */
  @Before fun freshHost() { ReactHostHolder.reactHost = null }

  /**
   * Runs after every test, passing or failing, to put back stable mode and a FlagsSetThree
   * accessor, since experimentalModeInstallsItsFlags changes the static mode.
   */
  @After fun stableFlags() {
    BuildMode.mode = BuildMode.STABLE
    featureflags.FeatureFlags.accessor = flags.FlagsSetThree()
  }

  /**
   * Builds the activity and then asks the application's host for its instance. The returned task
   * is read at once without waiting, so it must already have finished without a fault before
   * result() is cast.
   */
  private fun startedInstance(): ReactInstance {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val task = ((activity.application as MainApplication).a() as ReactHostImpl).getOrCreateReactInstance()
    // The error's text becomes the assertion message, so a failed start shows its cause in the
    // test report.
    assertFalse(task.error()?.toString(), task.isFaulted)
    return task.result() as ReactInstance
  }

  @Test fun theStartCreatesTheInstanceFromTheBundle() {
    assertTrue(startedInstance().a is BridgelessReactContext)
  }

  @Test fun modulesAreBuiltByTheirPackagesOnceEach() {
    val modules = startedInstance().b
    val location = modules.getModule("TELRINEXLocationModule")
    assertTrue(location is TELRINEXLocationModule)
    // assertSame shows that a second lookup by name returns the cached module, not a newly built
    // one.
    assertSame(location, modules.getModule("TELRINEXLocationModule"))
    assertTrue(modules.getModule("RNVectorIcons") is VectorIconsModule)
    val built = ArrayList<String>()
    // This package records every name its getModule builds. E and L differ only in the fourth
    // ReactModuleInfo flag, so the test can tell which modules are created on construction.
    val eager = object : ModulePackageBase() {
      override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? =
          VectorIconsModule(reactContext).also { built += name }
      override fun getReactModuleInfoProvider() = moduleinfo.ModuleInfoSource {
        mapOf("E" to ReactModuleInfo("E", "E", false, true, false, true), "L" to ReactModuleInfo("L", "L", false, false, false, true))
      }
    }
    val instance = ReactInstance(BridgelessReactContext(RuntimeEnvironment.getApplication()), listOf(eager))
    // Only E is built while the instance is being constructed, and L stays unbuilt.
    assertEquals(listOf("E"), built)
    TaskRunner(3, instance).run()
    // The list is unchanged after TaskRunner(3, instance) runs, so that run builds nothing more
    // through this package.
    assertEquals(listOf("E"), built)
  }

  @Test fun experimentalModeInstallsItsFlags() {
    // Before the mode switch, the factory yields the classic text view manager.
    assertTrue(ViewManagerFactory(13).get() is ReactTextViewManager)
    BuildMode.mode = BuildMode.EXPERIMENTAL
    android.os.Trace.endAsyncSection("AppStart", 0) // the first start's section, so the start can run again
    (RuntimeEnvironment.getApplication() as MainApplication).onCreate()
    // Rerunning the application's onCreate under EXPERIMENTAL is what changes the factory's result
    // to the prepared-layout manager.
    assertTrue(ViewManagerFactory(13).get() is PreparedLayoutTextViewManager)
  }

  @Test fun aDispatchedEventIsSentInTheNextFrame() {
    startedInstance()
    val got = ArrayList<String>()
    // The receiver records the event name and tag, and the executor lambda runs posted work
    // inline, so delivery timing depends only on frame scheduling.
    val dispatcher = EventDispatcher2({ _, tag, name, _, _, _, _ -> got += "$name $tag" }) { it.run() }
    val event = object : DispatchableEvent(1, 12) { override fun getEventName() = "topChange" }
    app.resources.TaskRunner(dispatcher, 6, event).run()
    // Running the dispatch job does not deliver the event straight away; the list is still empty
    // at this point.
    assertTrue(got.isEmpty())
    TaskRunner(7, dispatcher).run() // the frame callback runs once more, then stops reposting
    // Idling the main looper for 100 ms runs the posted frame, after which exactly one topChange
    // for tag 12 is expected.
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    assertEquals(listOf("topChange 12"), got)
  }
}
