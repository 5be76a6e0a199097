/*
 * Runs one of many small deferred jobs picked by an integer kind, so a single Runnable type can be
 * posted to handlers, views, executors and choreographers. The payload is stored untyped, and each
 * branch casts it to the type its kind expects. The larger branches restart an activity according
 * to API level, start the React Native app on either a bridgeless surface or a bridge root view,
 * step every running spring animation by one frame and post the next frame callback, and load
 * emoji font metadata. DeferredMenuUpdater posts kind 1 and relies on its scheduled flag to drop
 * runs that were already flushed.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer
import android.view.View

import androidx.lifecycle.Lifecycle

import app.animation.AnimationFrameHandler
import app.animation.FrameCallbackRunner
import app.animation.ScaleChangeListener
import app.animation.SpringMotion
import app.concurrent.PendingTask
import app.bridge.HostCall
import app.bridge.HostCallback
import app.bridge.HostContinuation
import app.bridge.HostTask
import app.bridge.SurfaceRootView
import app.bridge.SurfaceSession
import app.checks.Checks
import app.choreographer.FrameCallbackType
import app.choreographer.FrameChoreographer
import app.compat.CompatActivity
import app.completion.CompletionSource
import app.emoji.EmojiMetadata
import app.errors.SoftErrors
import app.events.BatchedEventDispatcher
import app.events.DispatchScheduler
import app.events.EventDispatcher2
import app.flags.FeatureFlags
import app.flags.FeatureFlagsProvider
import app.fonts.TypefaceFactory
import app.guard.UpdateGuard
import app.host.AppRootView
import app.host.BridgeRootDelegate
import app.host.InstanceManager
import app.host.InstanceManagerRef
import app.host.RootDelegate
import app.log.DebugLog
import app.metadata.MetadataReader
import app.pager.PagerContainer
import app.pending.PendingAction
import app.react.ActivityDelegate
import app.react.SectionTracer
import app.registry.ListenerRegistry
import app.result.FailureResult
import app.runner.CompletionRunnable
import app.tasks.ActivityRecreation
import app.tasks.RecreationTracker
import app.tasks.TaskRunnable
import app.text.SectionNames
import app.views.RelayoutView

import com.drarono.MainActivity
import com.drarono.MainApplication
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.common.futures.SimpleSettableFuture
import com.facebook.react.fabric.SurfaceHandlerBinding
import com.facebook.react.fabric.mounting.SurfaceMountingManager
import com.facebook.react.modules.core.JavaTimerManager
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.uimanager.I0_2
import com.facebook.react.uimanager.I_2
import com.facebook.react.uimanager.UIManagerModule
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicReference

/**
 * A kind and payload that do not match fail with a ClassCastException when run. Any kind outside 0
 * to 28, including negative values, falls to the last branch, which invokes the payload as I0_2.
 */
class TaskRunner(@JvmField val kind: Int, @JvmField val payload: Any) : Runnable {

    /**
     * Builds the kind-26 runner for a listener registry, and the int argument is ignored.
     */
    constructor(registry: ListenerRegistry, @Suppress("UNUSED_PARAMETER") i: Int) :
        this(26, registry)

    override fun run() {
        when (kind) {
            0 -> (payload as BottomTabsView).refresh()

            1 -> {
                val updater = payload as DeferredMenuUpdater
                // The flush runs only while the updater still counts as scheduled, so a runner
                // whose work was already flushed does nothing.
                if (updater.scheduled) updater.flush()
            }

            2 -> {
                val a = payload as Activity
                // A finishing activity is never restarted.
                if (a.isFinishing) return
                val handler = ActivityRecreation.mainHandler
                val relaunchMethod = ActivityRecreation.relaunchMethod
                val api = Build.VERSION.SDK_INT
                if (api >= Build.VERSION_CODES.P) {
                    a.recreate()
                    return
                }
                // Before API 28, relaunch through the activity thread; any failure falls back to recreate()
                var done = false
                try {
                    // On API 26 and 27 the relaunch needs the reflected method. When that method
                    // is absent, done stays false and the plain recreate() after the try runs
                    // instead.
                    if ((api == Build.VERSION_CODES.O || api == Build.VERSION_CODES.O_MR1) && relaunchMethod == null) {
                        // no relaunch method on these versions: use the recreate fallback
                    } else if (ActivityRecreation.performStopMethod == null &&
                        ActivityRecreation.performStopLegacyMethod == null
                    ) {
                        // nothing to hook into: use the recreate fallback
                    } else {
                        // Both reflected reads must yield values. A null throws, the catch
                        // swallows it, and the recreate fallback follows.
                        val token = ActivityRecreation.tokenField.get(a) ?: throw IllegalStateException()
                        val activityThread = ActivityRecreation.mainThreadField.get(a) ?: throw IllegalStateException()
                        val application = a.application
                        // The tracker is registered on the application before the relaunch, and a
                        // kind-0 TaskRunnable carrying the token is queued on the main handler
                        // ahead of it.
                        val callback = RecreationTracker(a)
                        application.registerActivityLifecycleCallbacks(callback)
                        handler.post(TaskRunnable(callback, 0, token))
                        try {
                            if (api == Build.VERSION_CODES.O || api == Build.VERSION_CODES.O_MR1) {
                                // The reflected method is invoked on the activity thread with the
                                // token, and every other argument is a fixed null, zero or false.
                                relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                            } else {
                                // Below API 26 the activity is recreated normally while the
                                // tracker is still registered.
                                a.recreate()
                            }
                        } finally {
                            // The finally block queues the kind-1 TaskRunnable with the
                            // application and tracker whether or not the relaunch throws.
                            handler.post(TaskRunnable(application, callback, 1, false))
                        }
                        // Reached only when the relaunch or recreate returned without throwing.
                        done = true
                    }
                } catch (_: Throwable) {
                }
                // A thrown exception, a null field or a missing method all end here with a plain
                // recreate().
                if (!done) a.recreate()
            }

            3 -> {
                val inst = payload as ReactInstance
                val tag = "initializeEagerTurboModules"
                SectionTracer.begin(tag)
                // Every module listed for eager init is fetched once and the result is discarded,
                // so only the side effects of getModule matter. The section opened by
                // SectionTracer.begin is closed with Trace.endSection.
                val tm = inst.b
                for (name in tm.eagerInitModuleNames) {
                    tm.getModule(name)
                }
                Trace.endSection()
            }

            4 -> {
                val v: View = payload as RelayoutView
                // Re-measures the view at exactly its current size and lays it out at its current
                // bounds. For example, a 300x200 view is measured with EXACTLY 300 and EXACTLY
                // 200, which forces a layout pass without changing its frame.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY)
                v.measure(widthSpec, heightSpec)
                v.layout(v.left, v.top, v.right, v.bottom)
            }

            5 -> (payload as PagerContainer).setDidSetInitialIndex(true)

            6 -> (payload as UIManagerModule).uiImplementation.e(-1)

            7 -> {
                val dispatcher = payload as EventDispatcher2
                // The stop flag may only be set from the UI thread, and the assertion throws on
                // any other thread.
                UiThreadUtil.assertOnUiThread()
                dispatcher.frameCallback.shouldStop = true
            }

            8 -> {
                val scheduler = payload as DispatchScheduler
                // The scheduled flag is set before posting, so a dispatcher posts its frame
                // callback at most once until that flag is cleared elsewhere.
                if (!scheduler.scheduled) {
                    scheduler.scheduled = true
                    // The frame choreographer must already be initialized, otherwise this branch
                    // throws.
                    val choreographer = FrameChoreographer.instance
                        ?: throw IllegalStateException("ReactChoreographer needs to be initialized.")
                    choreographer.postFrameCallback(FrameCallbackType.TIMERS_EVENTS, (scheduler.dispatcher as EventDispatcher2).frameCallback)
                }
            }

            9 -> {
                val scheduler = payload as DispatchScheduler
                // Same as kind 8, but posts the batched dispatcher's frame callback.
                if (!scheduler.scheduled) {
                    scheduler.scheduled = true
                    val choreographer = FrameChoreographer.instance
                        ?: throw IllegalStateException("ReactChoreographer needs to be initialized.")
                    choreographer.postFrameCallback(FrameCallbackType.TIMERS_EVENTS, (scheduler.dispatcher as BatchedEventDispatcher).frameCallback)
                }
            }

            // Invokes the callback with a single true argument.
            10 -> (payload as Callback).invoke(true)

            11 -> {
                val activityDelegate = payload as ActivityDelegate
                val activity = activityDelegate.activity as MainActivity
                // The delegate is created only once. The bridgeless flag picks a RootDelegate
                // built with the application's a(), and otherwise a BridgeRootDelegate is built
                // from the native host and the launch arguments.
                if (activityDelegate.delegate == null && FeatureFlags.enableBridgelessArchitecture()) {
                    activityDelegate.delegate = RootDelegate(activity, (activity.application as MainApplication).a())
                } else if (activityDelegate.delegate == null) {
                    activityDelegate.delegate = BridgeRootDelegate(activityDelegate, activity, (activity.application as MainApplication).reactNativeHost, activityDelegate.launchArgs)
                }

                // Both paths then cast the delegate to RootDelegate, so whatever was stored must
                // be assignable to it.
                val host = activityDelegate.delegate as RootDelegate
                if (FeatureFlags.enableBridgelessArchitecture()) {
                    val reactHost = host.reactHost
                    // A surface is built only once, and only when a React host exists. Later runs
                    // reuse host.surface.
                    if (host.surface == null && reactHost != null) {
                        val context = host.activity
                        val surfaceHandler = SurfaceSession(context, "DraroNo", null)
                        val rootView = SurfaceRootView(context, surfaceHandler)
                        rootView.setShouldLogContentAppeared(true)
                        @Suppress("UNCHECKED_CAST")
                        val viewRef = surfaceHandler.viewRef as AtomicReference<Any?>
                        // Attaches the root view by compare-and-set. A null slot takes the view, a
                        // slot already holding a view throws, and a failed swap that then reads
                        // null retries.
                        while (!viewRef.compareAndSet(null, rootView)) {
                            if (viewRef.get() != null) {
                                throw IllegalStateException("Trying to call ReactSurface.attachView(), but the view is already attached.")
                            }
                        }
                        surfaceHandler.context = rootView.context
                        // require throws IllegalArgumentException for any other host type, before
                        // the host slot is touched.
                        require(reactHost is ReactHostImpl) { "ReactSurfaceImpl.attach can only attach to ReactHostImpl." }
                        @Suppress("UNCHECKED_CAST")
                        val reactHostRef = surfaceHandler.hostRef as AtomicReference<Any?>
                        // The host slot follows the same pattern, so a surface can be attached to
                        // only one host.
                        while (true) {
                            if (reactHostRef.compareAndSet(null, reactHost)) break
                            if (reactHostRef.get() != null) {
                                throw IllegalStateException("This surface is already attached to a host!")
                            }
                        }
                        host.surface = surfaceHandler
                    }
                    val s = host.surface
                    if (s != null) {
                        // Starting needs both an attached view and an attached host. A missing one
                        // is reported as a soft error and the start is skipped rather than thrown.
                        if ((s.viewRef as AtomicReference<*>).get() == null) {
                            SoftErrors.report(IllegalStateException("Trying to call ReactSurface.start(), but view is not created."))
                        } else {
                            val reactHost = s.attachedHost()
                            if (reactHost == null) {
                                SoftErrors.report(IllegalStateException("Trying to call ReactSurface.start(), but no ReactHost is attached."))
                            } else {
                                // The message embeds the surface id, so id 11 gives
                                // "startSurface(surfaceId = 11)". The same text is passed to the
                                // HostTask and the HostContinuation below.
                                val message = "startSurface(surfaceId = " +
                                    (s.handler as SurfaceHandlerBinding).surfaceId + ")"
                                reactHost.f(message, "Schedule")
                                reactHost.e(
                                    "attachSurface(surfaceId = " +
                                        (s.handler as SurfaceHandlerBinding).surfaceId + ")"
                                )
                                // The surface is added to reactHost.h_2 while holding that
                                // object's monitor.
                                synchronized(reactHost.h_2) { reactHost.h_2.add(s) }
                                val singleThread = reactHost.d
                                val taskEvent = HostTask(reactHost, message, s, 0)
                                val supplier = HostCall(0, reactHost)
                                val deferred = CompletionSource(3)
                                try {
                                    // The supplier runs on singleThread and completes deferred. If
                                    // execute itself throws, deferred is completed with a
                                    // FailureResult, so the continuation still receives an
                                    // outcome.
                                    singleThread.execute(CompletionRunnable(supplier, 2, deferred))
                                } catch (t: Exception) {
                                    deferred.complete(FailureResult(t))
                                }
                                val future = deferred.task
                                // The continuation runs on the same executor once the deferred
                                // task finishes, and a HostCallback is attached to observe its
                                // result.
                                PendingTask.observe(
                                    (future as PendingTask).continueWith(
                                        HostContinuation(reactHost, message, taskEvent, 1),
                                        singleThread
                                    ),
                                    HostCallback(reactHost, 1)
                                )
                            }
                        }
                    }
                } else {
                    // On the bridge path, loading a second time is refused with an exception.
                    if (host.rootView != null) {
                        throw IllegalStateException("Cannot loadApp while app is already running.")
                    }
                    val rootView = host.createRootView()
                    // The root view is stored before starting, so it is also the view shown at the
                    // end of this branch even when no native host exists.
                    host.rootView = rootView
                    val nativeHost = host.nativeHost
                    if (nativeHost != null) {
                        val im = nativeHost.obtainInstanceManager()
                        SectionTracer.begin("startReactApplication")
                        try {
                            UiThreadUtil.assertOnUiThread()
                            // A root view may be bound to only one instance manager.
                            Checks.assertCondition(
                                rootView.instanceManager == null,
                                "This root view has already been attached to a catalyst instance manager"
                            )
                            rootView.instanceManager = im
                            rootView.moduleName = "DraroNo"
                            rootView.initialProperties = null
                            DebugLog.log(InstanceManager.TAG, "ReactInstanceManager.createReactContextInBackground()")
                            UiThreadUtil.assertOnUiThread()
                            // Context creation starts at most once per instance manager, because
                            // the flag is set before the call.
                            if (!im.contextCreationStarted) {
                                im.contextCreationStarted = true
                                im.createContextInBackground()
                            }
                            if ((FeatureFlags.accessor as FeatureFlagsProvider).enableEagerRootViewAttachment()) {
                                // An unmeasured view gets the display size as an AT_MOST bound
                                // before attach is called. For example, a 1080x2340 display gives
                                // width AT_MOST 1080 and height AT_MOST 2340.
                                if (!rootView.wasMeasured) {
                                    val displayMetrics = rootView.context.resources.displayMetrics
                                    rootView.widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                                        displayMetrics.widthPixels,
                                        View.MeasureSpec.AT_MOST
                                    )
                                    rootView.heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                                        displayMetrics.heightPixels,
                                        View.MeasureSpec.AT_MOST
                                    )
                                }
                                rootView.attach()
                            }
                        } finally {
                            // Closes the startReactApplication section even when a step throws.
                            Trace.endSection()
                        }
                    }
                }
                val shown = activityDelegate.delegate as RootDelegate
                // In bridgeless mode the content view is the view attached to the surface, and
                // otherwise it is the bridge root view.
                val contentView: AppRootView? = if (FeatureFlags.enableBridgelessArchitecture()) {
                    val s = shown.surface
                    if (s != null) (s.viewRef as AtomicReference<*>).get() as AppRootView? else null
                } else {
                    shown.rootView
                }
                activity.setContentView(contentView)
            }

            12 -> {
                val manager = payload as InstanceManager
                // A pending task runs once and is then cleared. It is cleared only after runTask
                // returns, so a task that throws stays pending, and a null task does nothing.
                val pending = manager.pendingTask
                if (pending != null) {
                    manager.runTask(pending)
                    manager.pendingTask = null
                }
            }

            13 -> {
                // When the reference yields no manager, nothing is stopped.
                val manager = (payload as InstanceManagerRef).ref.get() as InstanceManager?
                if (manager != null) {
                    manager.controller.stop()
                }
            }

            14 -> MessageQueueThreadImpl.a(payload as MessageQueueThreadImpl)

            15 -> MessageQueueThreadImpl.Companion.a(payload as SimpleSettableFuture<*>)

            16 -> MaterialButton.a(payload as MaterialButton)

            17 -> (payload as CarouselLayoutManager).o0()

            18 -> {
                // Advances every running spring animation by one frame
                val handler = (payload as AnimationFrameHandler).source.j as AnimationFrameHandler
                // now is sampled once, so every animation in this pass shares one frame time.
                val now = SystemClock.uptimeMillis()
                @Suppress("UNCHECKED_CAST")
                val animations = handler.animations as ArrayList<SpringMotion?>
                // A separate sample decides which delayed starts have expired.
                val delayCheckTime = SystemClock.uptimeMillis()
                var i = 0
                while (i < animations.size) {
                    // Slots may hold null, and null slots are skipped.
                    val sl = animations[i]
                    i++
                    if (sl == null) continue
                    val delays = handler.delayedStartTimes
                    val delay = delays.get(sl) as Long?
                    if (delay != null) {
                        // A start time at or after the check time keeps the animation waiting. For
                        // example, a start at 1050 with a check at 1000 waits, while a start at
                        // 990 drops its entry and runs.
                        if (delay >= delayCheckTime) continue
                        delays.remove(sl)
                    }
                    val lastFrameTime = sl.lastFrameTime
                    // On the first frame the animation only records the time and applies its
                    // current value, and motion begins on the next frame.
                    if (lastFrameTime == 0L) {
                        sl.lastFrameTime = now
                        sl.applyValue(sl.value)
                        continue
                    }
                    sl.lastFrameTime = now
                    val scale = SpringMotion.handler().durationScale
                    // Elapsed time is divided by the animator duration scale. For example, 16 ms
                    // at scale 0.5 becomes 32 ms, and a scale of zero yields Int.MAX_VALUE
                    // milliseconds.
                    val frameTimeMs = if (scale == 0.0f) Int.MAX_VALUE.toLong() else ((now - lastFrameTime) / scale).toLong()
                    var isAtRest: Boolean
                    // An end request snaps to the final position, adopting any pending target
                    // first, and zeroes the velocity.
                    if (sl.endRequested) {
                        val v = sl.pendingPosition
                        // Float.MAX_VALUE in pendingPosition means that no new target is waiting.
                        if (v != Float.MAX_VALUE) {
                            sl.spring.finalPosition = v.toDouble()
                            sl.pendingPosition = Float.MAX_VALUE
                        }
                        sl.value = sl.spring.finalPosition.toFloat()
                        sl.velocity = 0F
                        sl.endRequested = false
                        isAtRest = true
                    } else {
                        // A pending target splits the frame. The first half advances toward the
                        // old final position, the target is then swapped in, and the second half
                        // continues from that state. Integer division turns a 17 ms frame into two
                        // 8 ms steps.
                        if (sl.pendingPosition != Float.MAX_VALUE) {
                            val spring = sl.spring
                            val b2 = spring.advance(sl.value.toDouble(), sl.velocity.toDouble(), frameTimeMs / 2L)
                            spring.finalPosition = sl.pendingPosition.toDouble()
                            sl.pendingPosition = Float.MAX_VALUE
                            val r = spring.advance(b2.value.toDouble(), b2.velocity.toDouble(), frameTimeMs / 2L)
                            sl.value = r.value.toFloat()
                            sl.velocity = r.velocity.toFloat()
                        } else {
                            val b4 = sl.spring.advance(sl.value.toDouble(), sl.velocity.toDouble(), frameTimeMs)
                            sl.value = b4.value.toFloat()
                            sl.velocity = b4.velocity.toFloat()
                        }
                        // Clamps into the finite float range, so positive infinity becomes
                        // Float.MAX_VALUE.
                        sl.value = Math.min(
                            Math.max(sl.value, -Float.MAX_VALUE),
                            Float.MAX_VALUE
                        )
                        val pos = sl.value
                        val vel = sl.velocity
                        val sp = sl.spring
                        // The animation is at rest only when both its speed and its distance to
                        // the target fall below the spring's thresholds, and it then snaps exactly
                        // to the target. For example, with thresholds of 0.01, a value of 99.995,
                        // a target of 100 and a velocity of 0.001, it becomes 100.
                        if (Math.abs(vel) < sp.velocityThreshold &&
                            Math.abs(pos - sp.finalPosition.toFloat()) < sp.valueThreshold
                        ) {
                            sl.value = sl.spring.finalPosition.toFloat()
                            sl.velocity = 0F
                            isAtRest = true
                        } else {
                            isAtRest = false
                        }
                    }
                    // The value is clamped again before it is applied, so a value from any branch
                    // passes through the same bound.
                    val c = Math.max(
                        Math.min(sl.value, Float.MAX_VALUE),
                        -Float.MAX_VALUE
                    ).also { sl.value = it }
                    sl.applyValue(c)
                    // A resting animation is marked not running and its delay entry is removed.
                    // Its slot in the handler's list is set to null rather than removed, which
                    // raises listDirty for the compaction step.
                    if (isAtRest) {
                        val endListeners = sl.endListeners
                        sl.running = false
                        val frameHandler = SpringMotion.handler()
                        frameHandler.delayedStartTimes.remove(sl)
                        @Suppress("UNCHECKED_CAST")
                        val li = frameHandler.animations as ArrayList<Any?>
                        val idx = li.indexOf(sl)
                        if (idx >= 0) {
                            li[idx] = null
                            frameHandler.listDirty = true
                        }
                        // A zero frame time makes a restarted animation treat its next frame as a
                        // first frame.
                        sl.lastFrameTime = 0L
                        for (j in endListeners.indices) {
                            if (endListeners[j] != null) throw ClassCastException()
                        }
                        // Null listener entries are removed back to front, so each removal leaves
                        // the unvisited indices unchanged.
                        for (k in endListeners.size - 1 downTo 0) {
                            if (endListeners[k] == null) endListeners.removeAt(k)
                        }
                    }
                }
                // Compaction also walks backwards, so removeAt never skips an entry.
                if (handler.listDirty) {
                    for (idx in animations.size - 1 downTo 0) {
                        if (animations[idx] == null) animations.removeAt(idx)
                    }
                    // On API 33 and later, once no animations remain, the duration-scale listener
                    // is unregistered and its holder cleared.
                    if (animations.size == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val d = handler.scaleListenerHolder
                        ValueAnimator.unregisterDurationScaleChangeListener(
                            d.listener as ScaleChangeListener
                        )
                        d.listener = null
                    }
                    handler.listDirty = false
                }
                // The next frame callback is posted only while animations remain, so the loop
                // stops by itself once all of them are at rest.
                if (animations.size > 0) {
                    val holder = handler.choreographerHolder
                    val frameRunner = handler.frameRunner
                    (holder.j as Choreographer).postFrameCallback(FrameCallbackRunner(0, frameRunner))
                }
            }

            19 -> (payload as CompatActivity).invalidateOptionsMenu()

            20 -> {
                val holder = payload as androidx.activity.i_2
                val runnable = holder.j
                // The stored runnable runs once and is then cleared, and an empty holder does
                // nothing.
                if (runnable != null) {
                    runnable.run()
                    holder.j = null
                }
            }

            21 -> androidx.activity.k_2.a(payload as androidx.activity.k_2)

            22 -> this@TaskRunner.loadEmojiTypeface()

            23 -> {
                val s = payload as androidx.fragment.app.s_2
                val parent = s.W
                val args = s.l
                parent.m.b(args)
                s.l = null
            }

            24 -> {
                val owner = payload as androidx.lifecycle.C_2
                val registry = owner.n
                // ON_PAUSE is dispatched when owner.j is zero, which also sets owner.k. ON_STOP
                // follows only when owner.i is zero and owner.k is set, and owner.l then records
                // that it was sent.
                if (owner.j == 0) {
                    owner.k = true
                    registry.e(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.i == 0 && owner.k) {
                    registry.e(Lifecycle.Event.ON_STOP)
                    owner.l = true
                }
            }

            25 -> (payload as PendingAction).execute()

            26 -> {
                val registry = payload as ListenerRegistry
                @Suppress("UNCHECKED_CAST")
                for (manager in registry.listeners as CopyOnWriteArraySet<JavaTimerManager>) {
                    // Only timer managers whose task set reports no active tasks are changed: q is
                    // set to false, then a() and b() are called in that order.
                    if (I_2.n(manager.i).activeTasks.isEmpty()) {
                        manager.q.set(false)
                        manager.a()
                        manager.b()
                    }
                }
            }

            // Releases the guard by clearing busy.
            27 -> (payload as UpdateGuard).busy = false

            28 -> SurfaceMountingManager.a(payload as SurfaceMountingManager)

            else -> (payload as I0_2).invoke()
        }
    }

    /**
     * Loads the emoji font for the kind-22 runner. It fetches the font, builds a typeface and
     * metadata from the font file, and reports success or failure to b.h under the b.d lock,
     * calling b.b() after either outcome.
     */
    private fun loadEmojiTypeface() {
        val b = payload as androidx.emoji2.text.q_2
        synchronized(b.d) {
            // When b.h is null at the start, the call returns before any font work.
            if (b.h == null) return
        }
        try {
            val font = b.c()
            val code = font.resultCode
            if (code == 2) {
                synchronized(b.d) {}
            }
            // Any result code other than 0 fails. For example, code 1 becomes "fetchFonts result
            // is not OK. (1)" and reaches the catch.
            if (code != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($code)")
            }
            val metadata = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = b.a
                val fonts = arrayOf(font)
                Trace.beginSection(SectionNames.of("TypefaceCompat.createFromFontInfo"))
                // Each finally closes its own trace section in reverse order, so every begin is
                // matched even when a step throws.
                val typeface = try {
                    TypefaceFactory.impl.h(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                val buffer = I_2.s(b.a, font.uri)
                // Both the typeface and the font file buffer must exist, and either one being null
                // fails the load.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    val p = MetadataReader.read(buffer)
                    EmojiMetadata(typeface, p)
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock, so a callback cleared during loading
            // receives nothing.
            synchronized(b.d) {
                b.h?.onLoaded(metadata)
            }
            b.b()
        } catch (e: Throwable) {
            synchronized(b.d) {
                b.h?.onFailed(e)
            }
            b.b()
        }
    }
}
