/*
 * Runs one of many small deferred jobs, picked by an integer kind that is fixed when the runnable
 * is built, against a target object that holds all the state the job touches. Kinds 0 through 26
 * each have a branch, and any other kind runs a task-executor loop. Each branch casts target to
 * the type it expects, so whoever posts this runnable must pair the kind with a matching target or
 * the cast throws. Kind 3 re-posts this same instance each animation frame, kind 11 may submit a
 * fresh kind-11 runnable, and the executor loop resubmits itself after a task throws. Shared state
 * is read and written under the target's monitor or its lock field.
 */
package app.dispatch2

import android.animation.ValueAnimator
import android.app.Activity
import android.os.SystemClock
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.activity.j_2
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import apiclient.ConnectionManager
import apiclient.ServiceBinder
import appbar.ActionMenuDelegate
import autoscroll.FlingAnimation
import autoscroll.FlingScroller
import callbacks.PendingCallback
import clients.SessionLogger
import com.facebook.imagepipeline.producers.Q_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import dragging.ViewDragHelper
import drawer.DrawerLayout
import drawer.DrawerLayoutParams
import drawer.DrawerTask
import errors.ErrorFactory
import events.BatchEventListener
import app.events.DispatchableEvent
import app.events.EventDispatcher2
import fastscroll.AnimatedFader
import imaging.CloseableRef
import logging.LogUtil
import app.insets.TraceLog
import menu.MenuBuilder
import pending.PendingList
import sheet.SheetSettleTask
import signin.SignInHolder
import taskrunner.QueuedTask
import taskrunner.TaskExecutor
import taskrunner.TaskQueue
import tasks.CancelCallback
import tasks.CancellableHolder
import tracing.Tracer
import transfer.ErrorHolder
import widget.TouchAwareView
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * Holds no mutable state of its own, so one instance can safely be posted again and again, as the
 * fling and executor branches do.
 */
class DispatchRunnable(val kind: Int, val target: Any) : Runnable
{
    // Drains the single pending slot of the consumer: the frame and status are taken out under the
    // lock and processed outside it.
    private fun drainQueue()
    {
        val consumer: Q_2 = target as Q_2
        var closeableFrame: CloseableRef?
        val status: Int
        // Reading and clearing the slot in one synchronized block means no other thread can see a
        // frame that has already been taken.
        synchronized(consumer) {
            closeableFrame = consumer.g
            status = consumer.h

            // Reset queue.
            consumer.g = null
            consumer.i = false
        }

        // Only a valid reference is handed on. It is closed quietly and the error rethrown if the
        // call fails, and closed normally after a successful call, so it is closed on both paths.
        if (CloseableRef.isValid(closeableFrame)) {
            try {
                Q_2.m(consumer, closeableFrame, status)
            } catch (e: Throwable) {
                CloseableRef.closeSafely(closeableFrame)
                throw e
            }
            closeableFrame!!.close()
        }

        var shouldSubmit: Boolean

        // Flag j is reset and q() consulted under the same lock, so the decision to resubmit
        // matches the state other threads see.
        synchronized(consumer) {
            consumer.j = false
            shouldSubmit = consumer.q()
        }

        // Rather than looping here, draining continues on a new kind-11 task on the executor
        // stored in consumer.k.d.
        if (shouldSubmit) {
            (consumer.k.d as Executor).execute(DispatchRunnable(11, consumer))
        }
    }

    // Runs every queued callback using a double buffer, so callbacks never run while the lock is
    // held.
    private fun flushPending()
    {
        val queued: ArrayList<*>

        // Swaps the two lists under the lock: new entries go into the old running list, which the
        // previous flush left empty. Example: queue holds 3 callbacks and running is empty; after
        // the swap running holds those 3 and queue is the empty list.
        synchronized((target as PendingList).lock) {
            val pending: PendingList = target as PendingList
            val finished: ArrayList<*> = pending.running as ArrayList<*>
            queued = pending.queue as ArrayList<*>
            pending.running = queued
            pending.queue = finished
        }

        // The length comes from the swapped-out list, which is now the running list, so the loop
        // covers exactly the batch taken under the lock.
        val len: Int = queued.size
        for (i in 0 until len) {
            ((target as PendingList).running as ArrayList<*>)[i].let { it as PendingCallback }.dispatch()
        }

        ((target as PendingList).running as ArrayList<*>).clear()
    }

    override fun run() {
        when(kind)
        {
            0 ->
            {
                (target as Activity).recreate()
            }

            1 ->
            {
                // The cancel callback is read and invoked while holding the holder's lock, so it
                // cannot be replaced halfway through; a null callback does nothing.
                val holder: CancellableHolder = target as CancellableHolder
                synchronized(holder.lock) {
                    val callback: CancelCallback? = holder.cancelCallback as CancelCallback?
                    if (callback != null) {
                        callback.onCanceled()
                    }
                }
            }

            2 ->
            {
                val dispatcher: EventDispatcher2 = target as EventDispatcher2

                Tracer.beginSection("DispatchEventsRunnable")
                try
                {
                    // Each run takes the next counter value as the id of the async trace flow it
                    // closes.
                    val flowId: Int = dispatcher.scheduledCount.getAndIncrement()
                    Tracer.endAsyncFlow(flowId, "ScheduleDispatchFrameCallback")

                    // The flag is cleared before draining, so events added during dispatch can
                    // schedule another run.
                    dispatcher.dispatchScheduled = false

                    synchronized(dispatcher.lock) {
                        val count: Int = dispatcher.eventsCount

                        if(count > 0)
                        {
                            // Sorting needs at least two events; the comparator orders only the
                            // filled range 0 until eventsCount.
                            if (dispatcher.eventsCount > 1) {
                                Arrays.sort(dispatcher.events, 0, dispatcher.eventsCount, EventDispatcher2.EVENT_COMPARATOR)
                            }

                            for (elemId in 0 until dispatcher.eventsCount)
                            {
                                // Null slots are skipped instead of failing the batch.
                                val event: DispatchableEvent = dispatcher.events[elemId] ?: continue

                                val eventName: String = event.eventName
                                val uniqueId: Int = event.uniqueID
                                Tracer.endAsyncFlow(uniqueId, eventName)
                                event.dispatchModern(dispatcher.eventEmitter)

                                event.dispose()
                            }

                            // Clearing the slots drops references to disposed events; resetting
                            // the count and index map makes the next batch start at slot 0.
                            Arrays.fill(dispatcher.events, 0, dispatcher.eventsCount, null)

                            dispatcher.eventsCount = 0
                            dispatcher.eventIndices.clear()
                        }
                    }

                    // Listeners are told outside the lock on every run, even when no events were
                    // queued.
                    for(listener in dispatcher.listeners)
                    {
                        (listener as BatchEventListener).onBatchEventDispatched()
                    }
                }
                finally
                {
                    Trace.endSection()
                }
            }

            3 ->
            {
                val flingScroller: FlingScroller = target as FlingScroller
                val targetView: TouchAwareView = flingScroller.targetView
                val scroller: FlingAnimation = flingScroller.scroller

                // Once animating is false, the runnable returns without re-posting, which ends the
                // frame loop.
                if (!flingScroller.animating) {
                    return
                }

                // A reset restarts timing from now with no stop time, so the ramp-down check below
                // cannot fire at once.
                if (flingScroller.needsReset) {
                    flingScroller.needsReset = false
                    scroller.startTime = AnimationUtils.currentAnimationTimeMillis()
                    scroller.stopTime = -1L
                    scroller.lastTime = scroller.startTime
                    scroller.stopValue = 0.5f
                }

                // Animation stops once the ramp-down window after stopTime has passed, or when
                // shouldAnimate() says no.
                if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !flingScroller.shouldAnimate()) {
                    flingScroller.animating = false
                    return
                }

                // A synthetic ACTION_CANCEL is sent to the target view only once per needsCancel
                // request and is recycled right after.
                if (flingScroller.needsCancel) {
                    flingScroller.needsCancel = false
                    val uptime: Long = SystemClock.uptimeMillis()
                    val cancelEvent: MotionEvent = MotionEvent.obtain(uptime, uptime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                    targetView.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                }

                // A lastTime of zero means timing was never started, so no delta can be measured.
                if (scroller.lastTime == 0L) {
                    throw RuntimeException("Cannot compute scroll delta before calling start()")
                }

                val currentTime: Long = AnimationUtils.currentAnimationTimeMillis()

                val value: Float = scroller.valueAt(currentTime)

                // time since the previous step
                val elapsed: Long = currentTime - scroller.lastTime

                // Storing the current time now makes the next frame measure only its own interval.
                scroller.lastTime = currentTime

                // interpolated as 4v - 4v^2
                val delta: Int = (elapsed.toFloat() * (value * 4.0f + -4.0f * value * value) * scroller.velocity).toInt()

                // The delta is truncated toward zero. Example: 16 ms elapsed, value 0.25 and
                // velocity 2 give 16 × (1 − 0.25) × 2 = 24 pixels. At values 0 and 1 the factor is
                // zero and at 0.5 it reaches its peak of 1.
                flingScroller.listView.scrollListBy(delta)

                // Re-posting itself keeps stepping once per frame until one of the return checks
                // above ends the loop.
                targetView.postOnAnimation(this)
            }
            4 ->
            {
                val settleRunnable: SheetSettleTask = target as SheetSettleTask
                val targetState = settleRunnable.targetState

                // posted is cleared first so that continueSettlingToState can post this task
                // again.
                settleRunnable.posted = false

                val behavior: BottomSheetBehavior<*> = settleRunnable.behavior as BottomSheetBehavior<*>
                val dragHelper: ViewDragHelper? = behavior.O_3
                // While the drag helper is still moving, settling continues toward the same
                // target. Otherwise targetState is passed on only if the sheet is still in
                // STATE_SETTLING.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.continueSettlingToState(targetState)
                }
                else if (behavior.N == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.H(targetState)
                }
            }

            5 ->
            {
                (target as ViewDragHelper).setDragState(0)
            }

            6 ->
            {
                // Peeks a drawer: slides it out by the dragger's offset, closes the opposite
                // drawer and cancels touches on all children.
                val task: DrawerTask = target as DrawerTask

                val drawerLayout: DrawerLayout = task.drawerLayout
                val offset: Int = task.dragger.o
                val absGravity: Int = task.gravity
                val childLeft: Int
                val checkGravity: Boolean = (absGravity == Gravity.LEFT)
                val childView: View?
                if (checkGravity) {
                    childView = drawerLayout.findDrawerWithGravity(Gravity.LEFT)
                    // A left drawer is placed offset pixels into view. Example: width 300 and
                    // offset 20 give childLeft −280.
                    childLeft = (if (childView != null) -childView.width else 0) + offset
                } else {
                    childView = drawerLayout.findDrawerWithGravity(Gravity.RIGHT)
                    // A right drawer starts offset pixels from the layout's right edge, so width
                    // 1080 and offset 20 give 1060.
                    childLeft = drawerLayout.width - offset
                }

                // Stops when there is no drawer, when the drawer already shows at least as much as
                // the peek, or when its lock mode is not 0.
                if (childView == null ||
                    checkGravity && childView.left >= childLeft ||
                    !checkGravity &&
                    childView.left <= childLeft ||
                    drawerLayout.getDrawerLockMode(childView) != 0)
                {
                    return
                }

                val lp: DrawerLayoutParams = childView.layoutParams as DrawerLayoutParams
                task.dragger.s(childView, childLeft, childView.top)
                lp.isPeeking = true
                drawerLayout.invalidate()

                var anotherChild: View?
                var otherGrav: Int = if (absGravity == Gravity.LEFT) Gravity.RIGHT else Gravity.LEFT
                // Peeking one side closes the drawer on the opposite gravity.
                anotherChild = drawerLayout.findDrawerWithGravity(otherGrav)
                if (anotherChild != null) {
                    drawerLayout.closeDrawer(anotherChild)
                }

                // Children are cancelled only once until childrenCanceledTouch is reset.
                if (drawerLayout.childrenCanceledTouch) {
                    return
                }

                val uptime: Long = SystemClock.uptimeMillis()
                // A single cancel event is dispatched to every child and recycled after the loop.
                val cancelEvent: MotionEvent = MotionEvent.obtain(uptime, uptime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                (0 until drawerLayout.childCount).forEach {
                    drawerLayout.getChildAt(it).dispatchTouchEvent(cancelEvent)
                }

                cancelEvent.recycle()

                drawerLayout.childrenCanceledTouch = true
            }

            7 ->
            {
                try
                {
                    j_2.d(target as j_2)
                }
                catch (e: IllegalStateException) {
                    // Only these two exact messages are swallowed; any other IllegalStateException
                    // or NullPointerException is rethrown.
                    if (TextUtils.equals(
                            e.message,
                            "Can not perform this action after onSaveInstanceState"
                        )
                    ) {
                        return
                    }

                    throw e
                }
                catch (e: NullPointerException) {
                    if (TextUtils.equals(
                            e.message,
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"
                        )
                    ) {
                        return
                    }

                    throw e
                }
            }

            8 ->
            {
                val fragment: androidx.fragment.app.n_2 = target as androidx.fragment.app.n_2
                fragment.f0.onDismiss(fragment.n0)
            }

            9 ->
            {
                (target as androidx.fragment.app.j_2).c()
            }

            10 ->
            {
                (target as FragmentManager).y(true)
            }

            11 ->
            {
                drainQueue()
            }

            12 ->
            {
                // Flag j is checked and set under the request's monitor, so the timeout error,
                // with code 3, is delivered at most once while j stays true.
                synchronized(target as com.reactnativecommunity.geolocation.c_2) {
                    val request: com.reactnativecommunity.geolocation.c_2 = target as com.reactnativecommunity.geolocation.c_2
                    if (!request.j)
                    {
                        request.b.invoke(ErrorFactory.create(3, "Location request timed out"))

                        request.c.removeUpdates(request.i)
                        LogUtil.i("ReactNative", "LocationModule: Location request timed out")
                        request.j = true
                    }
                }
            }

            13 ->
            {
                val downloader: com.rnfs.c_2 = target as com.rnfs.c_2
                // Either way the result object reaches downloader.a.h.a; on failure it first gets
                // the exception stored in its field c.
                try {
                    com.rnfs.c_2.a(downloader, downloader.a, downloader.c)
                    downloader.a.h.a(downloader.c)
                } catch (e: Exception) {
                    val result: com.rnfs.b_2 = downloader.c
                    result.c = e
                    downloader.a.h.a(result)
                }
            }

            14 ->
            {
                val uploader: com.rnfs.l_2 = target as com.rnfs.l_2
                // Same shape as the download branch: the result in uploader.b is passed to
                // uploader.a.g.b, with the exception stored in it on failure.
                try {
                    com.rnfs.l_2.a(uploader, uploader.a)
                    uploader.a.g.b(uploader.b)
                } catch (e: Exception) {
                    val result: ErrorHolder = uploader.b
                    result.exception = e
                    uploader.a.g.b(result)
                }
            }

            15 ->
            {
                val delegate: ActionMenuDelegate = target as ActionMenuDelegate
                val callback: Window.Callback = delegate.windowCallback
                val menu: Menu = delegate.getMenu()
                val menuBuilder: MenuBuilder? =
                    (if (menu is MenuBuilder) menu else null)
                // Item-change dispatch is paused while the menu is rebuilt, and the finally block
                // restarts it even if a callback throws.
                menuBuilder?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    // onPreparePanel runs only if onCreatePanelMenu returned true; if either
                    // returns false the menu is left empty.
                    if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) ||
                        !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
                    ) {
                        menu.clear()
                    }
                } finally {
                    menuBuilder?.startDispatchingItemsChanged()
                }
            }

            16 ->
            {
                flushPending()
            }

            17 ->
            {
                val fader: AnimatedFader = target as AnimatedFader
                val animator: ValueAnimator = fader.showHideAnimator
                // only states 1 and 2 start the fade-out
                when (fader.animationState) {
                    // State 1 has a running animator, which is cancelled so it can be restarted as
                    // a fade-out; state 2 fades out from where it is.
                    1 -> animator.cancel()
                    2 -> Unit
                    else -> return
                }
                fader.animationState = 3
                // The fade-out starts at the animator's current value, so an interrupted fade
                // continues from there down to 0 over 500 ms.
                animator.setFloatValues(animator.getAnimatedValue() as Float, 0f)
                animator.setDuration(500)
                animator.start()
            }

            18 ->
            {
                (target as StaggeredGridLayoutManager).D0()
            }

            19 ->
            {
                val view: TouchAwareView = target as TouchAwareView
                // The pending hover reference is cleared before the drawable state is refreshed.
                view.resolveHoverRunnable = null
                view.drawableStateChanged()
            }

            20 ->
            {
                val searchText: SearchAutoComplete = target as SearchAutoComplete
                // When flag o is set, the keyboard is requested and o is cleared, so another post
                // does nothing until o is set again.
                if(searchText.o)
                {
                    val imm: InputMethodManager = searchText.context.getSystemService("input_method") as InputMethodManager
                    imm.showSoftInput(searchText, 0)
                    searchText.o = false
                }
            }

            21 ->
            {
                (target as Toolbar).u()
            }

            22 ->
            {
                val layout: TextInputLayout = target as TextInputLayout
                val editText = layout.k.o
                // A click is performed on the field, and its drawables then jump to their end
                // state instead of animating.
                editText.performClick()
                editText.jumpDrawablesToCurrentState()
            }

            23 ->
            {
                Log.d("RNInstallReferrerClient", "InstallReferrerService disconnected")
            }

            24 ->
            {
                (target as ServiceBinder).handle()
            }

            25 ->
            {
                val holder: SignInHolder = target as SignInHolder
                val clientLogger: SessionLogger = (holder.binder as ServiceBinder).client
                // The disconnect reason names the logger's runtime class.
                clientLogger.disconnect(clientLogger.javaClass.getName() + " disconnecting because it was signed out.")
            }

            26 ->
            {
                (target as ConnectionManager).callbacks.h(com.google.android.gms.common.a_2(4))
            }

            else ->
            {
                // Keeps taking tasks while the executor has one; a null from awaitTaskToRun ends
                // the loop and this worker.
                while (true) {
                    val task: QueuedTask
                    // The next task is chosen under the executor's monitor; it then runs outside
                    // the lock so other workers can take tasks.
                    synchronized(target as TaskExecutor) {
                        val next: QueuedTask? = (target as TaskExecutor).awaitTaskToRun()
                        task = next ?: return
                    }

                    val queue: TaskQueue = task.queue!!

                    // Start time is read only when FINE logging is enabled; −1 marks it unused.
                    val loggable: Boolean = TaskExecutor.logger.isLoggable(Level.FINE)
                    val startedNs: Long = if (loggable) {
                        val now: Long = System.nanoTime()
                        TraceLog.log(task, queue, "starting")
                        now
                    } else {
                        -1L
                    }

                    // If a task throws, this same runnable is submitted to the backend pool before
                    // the error is rethrown, so the remaining queued tasks still get a worker; the
                    // failure time is logged on the way out.
                    try {
                        TaskExecutor.runTask(target as TaskExecutor, task)
                    } catch (e: Throwable) {
                        try {
                            // hand the loop over to a fresh thread before failing
                            ((target as TaskExecutor).backend.j as ThreadPoolExecutor).execute(this)
                            throw e
                        } finally {
                            if (loggable) {
                                TraceLog.log(
                                    task,
                                    queue,
                                    "failed a run in " + TraceLog.formatDuration(System.nanoTime() - startedNs)
                                )
                            }
                        }
                    }

                    // Success is logged with the elapsed time since the start recorded above.
                    if (loggable) {
                        TraceLog.log(
                            task,
                            queue,
                            "finished run in " + TraceLog.formatDuration(System.nanoTime() - startedNs)
                        )
                    }
                }
            }
        }
    }
}
