/*
 * Checks the two start-up paths of MainActivity under Robolectric. With the default flags, the
 * first content child must be a SurfaceRootView that is also held by the surface attached to the
 * application's host. With a provider that turns off bridgeless architecture and eager attachment,
 * the content is instead an AppRootView bound to the host's instance manager, and a second app
 * load must be refused.
 */
package com.drarono

import android.view.ViewGroup
import app.bridge.SurfaceRootView
import app.dispatch.TaskRunner
import app.flags.FeatureFlags
import app.flags.FeatureFlagsProvider
import app.host.AppRootView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {
  /**
   * Captured when JUnit creates the test instance, before any test swaps the accessor, so
   * restoreFlags can put the original back.
   */
  private val defaultFlags = FeatureFlags.accessor

  @After fun restoreFlags() { FeatureFlags.accessor = defaultFlags }

  /**
   * Returns the first child of the content frame, which callers cast to the root type they expect.
   */
  private fun contentOf(activity: MainActivity) =
      activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

  @Test fun bridgelessStartShowsTheSurfaceView() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Runs main-looper work posted during start before the surface and content view are read.
    ShadowLooper.idleMainLooper()
    assertTrue(activity.application is MainApplication)
    val surface = activity.activityDelegate.delegate!!.surface!!
    val view = contentOf(activity)
    assertTrue(view is SurfaceRootView)
    // The same view object must be both the content child and the one the surface's viewRef holds.
    assertSame(view, surface.viewRef.get())
    // The host the surface is attached to must be the same object the application returns from
    // a().
    assertSame((activity.application as MainApplication).a(), surface.attachedHost())
  }

  @Test fun bridgeStartShowsTheRootViewOnce() {
    // An anonymous provider overriding just these two flags, installed before the activity is
    // built so that start-up reads it.
    FeatureFlags.accessor = object : FeatureFlagsProvider {
      override fun enableBridgelessArchitecture() = false
      override fun enableEagerRootViewAttachment() = false
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val root = contentOf(activity) as AppRootView
    assertSame(activity.activityDelegate.delegate!!.rootView, root)
    // The root view must carry the module name the application registers.
    assertEquals("DraroNo", root.moduleName)
    assertSame((activity.application as MainApplication).reactNativeHost.obtainInstanceManager(), root.instanceManager)
    try {
      // Running this job after start must throw IllegalStateException with exactly this message;
      // fail() catches the case where it returns normally.
      TaskRunner(11, activity.activityDelegate).run()
      fail()
    } catch (e: IllegalStateException) {
      assertEquals("Cannot loadApp while app is already running.", e.message)
    }
  }
}
