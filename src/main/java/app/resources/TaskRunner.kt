/*
 * Runs one of many small actions chosen by an integer kind, passing a target and a payload that
 * each action casts to the types it expects. Each instance carries a single action: it is built
 * with the objects involved and later handed to a thread, queue or executor that calls run. The
 * actions include view and typeface callbacks, task chaining, React context creation and setup,
 * lifecycle and sensor notifications, install-referrer connection and advancing an executor's
 * queue. Kind 3 creates a React context and then posts a kind 4 instance to the native modules
 * queue to set it up, so those two run in sequence on different threads.
 */
package app.resources

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.SpecialEffectsController.Operation
import app.metrics.GeoJsonSource
import app.wrapper.FutureCompleter
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.common.LifecycleState
import com.facebook.react.common.futures.SimpleSettableFuture
import com.facebook.react.modules.blob.BlobCollector
import com.facebook.react.modules.blob.BlobModule
import com.facebook.react.modules.devloading.DevLoadingModule
import com.mapbox.bindgen.Expected
import com.mapbox.common.BatteryMonitorObserver
import com.mapbox.common.LifecycleMonitorAndroid
import com.mapbox.common.LifecycleUtils
import com.mapbox.common.MovementInfo
import com.mapbox.common.MovementModeObserver
import com.mapbox.common.battery.AndroidBatteryMonitor
import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.common.location.LiveTrackingState
import com.mapbox.common.movement.AndroidMovementMonitor
import com.mapbox.geojson.GeoJson
import com.mapbox.maps.renderer.RendererError
import com.mapbox.maps.renderer.RendererSetupErrorListener
import com.mapbox.maps.renderer.egl.EGLCore
import com.reactnativecommunity.geolocation.o_2
import com.quarizo.telrinex.modules.TELRINEXModule
import dispatch.EventQueue
import app.events.DispatchableEvent
import executor.QueuedExecutor
import fonts.TypefaceCallback
import kotlin.jvm.functions.Function1
import pickerutil.PickerUtils
import reactcore.InstanceEventListener
import app.host.InstanceManager
import referrer.ReferrerClient
import referrer.ReferrerListenerHandler
import shapes.ShapeUpdateHandler
import tasks.CompletionForwarder
import tasks.SimpleTask
import ui.IconView
import viewstate.ViewStates
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException

class TaskRunner : Runnable {

    /**
     * Selects the branch in run; any value outside 0 to 22 falls through to the final else branch.
     */
    val kind: Int
    val target: Any?
    val payload: Any?

    constructor(target: Any?, kind: Int, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    // The third argument is not kept
    constructor(target: Any?, payload: Any?, extra: Any?, kind: Int) {
        // In this form the kind is the last parameter, while in the other constructor it is the
        // second.
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Kinds 0 and 1 pass a possibly null drawable or typeface straight to its receiver.
            0 -> (target as IconView).setIcon(payload as Drawable?)
            1 -> (target as TypefaceCallback).onTypefaceLoaded(payload as Typeface?)
            2 -> {
                val callable = target as Callable<*>?
                val completer = payload as FutureCompleter?
                val forwarder = CompletionForwarder(completer, 0)
                // Any Exception raised here, including a failed cast to SimpleTask or a null
                // callable, completes the completer exceptionally, while a CancellationException
                // marks it cancelled instead.
                try {
                    val task = callable!!.call() as SimpleTask
                    // The outer lock is held across both the completion check and the listener
                    // registration, so no other holder of task.lock can run between them; the
                    // inner block re-enters the same monitor.
                    synchronized(task.lock) {
                        var complete: Boolean
                        synchronized(task.lock) {
                            complete = task.isComplete
                        }
                        if (complete) {
                            // An already complete task is forwarded at once, on this thread.
                            forwarder.onComplete(task)
                        } else {
                            task.completionListeners.add(forwarder)
                        }
                    }
                } catch (e: CancellationException) {
                    completer!!.setCancelled()
                } catch (e: Exception) {
                    completer!!.setException(e)
                }
            }
            3 -> {
                val manager = target as InstanceManager
                val params = payload as o_2
                ReactMarker.logMarker(ReactMarkerConstants.REACT_CONTEXT_THREAD_END)
                // Wait until a running teardown has finished
                synchronized(manager.isDestroying) {
                    // The flag is checked again after every wake-up, and an interrupt is
                    // swallowed, so waiting simply continues until the flag is false.
                    while (manager.isDestroying) {
                        try {
                            (manager.isDestroying as java.lang.Object).wait()
                        } catch (e: InterruptedException) {
                        }
                    }
                }
                // Set before creation starts; the failure path below resets it, together with
                // contextCreationThread.
                manager.hasStartedCreatingContext = true
                val context: ReactContext = try {
                    // THREAD_PRIORITY_DISPLAY (-4) raises priority above the default 0.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DISPLAY)
                    ReactMarker.logMarker(ReactMarkerConstants.VM_INIT)
                    manager.createContext((params.j as JavaScriptExecutorFactory).create(), params.k as JSBundleLoader)
                } catch (e: Exception) {
                    // Creation failures are reported through the manager's handler and end this
                    // run, so no setup task is posted.
                    manager.hasStartedCreatingContext = false
                    manager.contextCreationThread = null
                    manager.exceptionHandler.handleException(e)
                    return
                }
                try {
                    // The creation thread reference is cleared on success as well as on failure.
                    manager.contextCreationThread = null
                    ReactMarker.logMarker(ReactMarkerConstants.PRE_SETUP_REACT_CONTEXT_START)
                    val uiTask = app.dispatch.TaskRunner(12, manager)
                    // Setup runs as a kind 4 TaskRunner on the native modules queue thread, and a
                    // separate task is then posted to the UI thread; nothing here orders their
                    // execution against each other.
                    context.runOnNativeModulesQueueThread(TaskRunner(manager, 4, context))
                    UiThreadUtil.runOnUiThread(uiTask)
                } catch (e: Exception) {
                    manager.exceptionHandler.handleException(e)
                }
            }
            4 -> {
                val manager = target as InstanceManager
                val context = payload as BridgeReactContext?
                try {
                    // Setup errors go to the manager's exception handler instead of escaping onto
                    // the queue thread.
                    manager.setupContext(context)
                } catch (e: Exception) {
                    manager.exceptionHandler.handleException(e)
                }
            }
            5 -> {
                val manager = target as InstanceManager
                val listeners = payload as Array<InstanceEventListener>
                // The lifecycle check and moveToResumed run under the manager's lock, but the
                // listeners are called after the lock is released.
                synchronized(manager) {
                    if (manager.lifecycleState == LifecycleState.RESUMED) {
                        manager.moveToResumed(true)
                    }
                }
                // Listeners are notified in array order, each receiving the manager's current
                // context as read at that moment.
                for (listener in listeners) {
                    listener.onReactContextInitialized(manager.currentReactContext)
                }
            }
            6 -> (target as EventQueue).dispatchEvent(payload as DispatchableEvent?)
            // Kinds 7, 9, 18 and 19 only pass their two values on to a static helper.
            7 -> MessageQueueThreadImpl.b(target as SimpleSettableFuture<*>?, payload as Callable<*>?)
            8 -> {
                val operations = target as ArrayList<Operation?>
                val operation = payload as Operation?
                if (operations.contains(operation)) {
                    operations.remove(operation)
                    val view: View = operation!!.c.N
                    val state = operation.a
                    ViewStates.applyState(view, state)
                }
            }
            9 -> TELRINEXModule.a(target as TELRINEXModule?, payload as Promise?)
            10 -> {
                val picker = target as com.imagepicker.b_2
                val uris = payload as List<*>?
                try {
                    // The response is built from the URIs and the picker's stored values; a
                    // RuntimeException while building or delivering it is reported instead as an
                    // error map with code "others" and the exception message.
                    picker.c.invoke(PickerUtils.buildResponse(uris, picker.d, picker.b))
                } catch (e: RuntimeException) {
                    picker.c.invoke(PickerUtils.errorMap("others", e.message))
                } finally {
                    // The invoked function is cleared in both outcomes, whether the response or
                    // the error map was delivered.
                    picker.c = null
                }
            }
            // Kinds 11 to 15 each forward the target and payload unchanged to a static helper; the
            // casts only fix the argument types.
            11 -> LifecycleMonitorAndroid.b(target as Map.Entry<*, *>?, payload as com.mapbox.common.LifecycleState?)
            12 -> LifecycleUtils.c(target as Function1<com.mapbox.common.LifecycleState, Unit>?, payload as com.mapbox.common.LifecycleState?)
            13 -> AndroidBatteryMonitor.a(target as BatteryMonitorObserver?, payload as Expected<*, *>?)
            14 -> BaseLiveTrackingClient.d(target as Map.Entry<*, *>?, payload as LiveTrackingState?)
            15 -> AndroidMovementMonitor.a(target as MovementModeObserver?, payload as MovementInfo?)
            16 -> {
                // Every listener of the source receives the same GeoJson object, in list order; a
                // listener that is not a ShapeUpdateHandler throws and stops the remaining
                // updates.
                val source = target as GeoJsonSource
                val geoJson = payload as GeoJson?
                for (listener in source.listeners) {
                    (listener as ShapeUpdateHandler).updateShape(geoJson)
                }
            }
            17 -> {
                val executor = target as QueuedExecutor
                val task = payload as Runnable
                // scheduleNext runs in finally, so the executor's queue advances even when the
                // task throws, and the exception still propagates out of run.
                try {
                    task.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            18 -> BlobCollector.a(target as ReactApplicationContext?, payload as BlobModule?)
            19 -> DevLoadingModule.a(target as DevLoadingModule?, payload as String?)
            20 -> {
                val referrerClient = target as ReferrerClient?
                val context = payload as Context?
                // The install referrer library is reached through reflection
                try {
                    val clientClass = ReferrerClient.clientClass
                    // The builder comes from the static newBuilder(Context) method, and build is
                    // looked up on the builder's runtime class.
                    val builder = clientClass.getMethod("newBuilder", Context::class.java).invoke(null, context)
                    referrerClient!!.client = builder.javaClass.getMethod("build").invoke(builder)
                    val listenerClass = ReferrerClient.listenerClass
                    val classLoader = listenerClass.classLoader
                    // A dynamic proxy implements the listener interface and routes its calls to a
                    // ReferrerListenerHandler for this client; both the client and the proxy are
                    // stored before startConnection uses them.
                    referrerClient.listenerProxy = Proxy.newProxyInstance(classLoader, arrayOf<Class<*>>(listenerClass), ReferrerListenerHandler(referrerClient))
                    val startConnection = clientClass.getMethod("startConnection", listenerClass)
                    startConnection.invoke(referrerClient.client, referrerClient.listenerProxy)
                } catch (e: Exception) {
                    // Any reflection failure, including a missing class or method, is only logged,
                    // and fields assigned before the failure keep their values.
                    System.err.println("RNInstallReferrerClient exception. getInstallReferrer will be unavailable: "
                            + e.message)
                    e.printStackTrace(System.err)
                }
            }
            21 -> {
                val task = payload as Runnable
                try {
                    // If setting it fails, the task still runs at the current priority.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
                } catch (e: Throwable) {
                }
                // Nothing here restores the earlier priority, so the thread stays at background
                // priority after the task ends.
                task.run()
            }
            // Kind 22 forwards to one EGLCore helper and every unlisted kind to another, with the
            // same unchanged-argument pattern as kinds 11 to 15.
            22 -> EGLCore.a(target as HashSet<*>?, payload as RendererError?)
            else ->
                EGLCore.b(target as LinkedList<*>?, payload as RendererSetupErrorListener?)
        }
    }
}
