/*
 * MapBridgeAdapter lets one object serve many unrelated callback interfaces. It covers menus,
 * attribution margins, HTTP inspection, location events, RecyclerView animation and more. Most
 * methods cast the shared mutable `target` to the one type they need, so an instance only works
 * for the methods matching what its constructor stored. Calling any other such method throws
 * ClassCastException. The secondary constructors choose that target from a kind code, a View, a
 * Location or nothing. `checkThread` may also fill an empty target later with the calling thread.
 */
package app.dispatch

import android.graphics.Bitmap
import android.location.Location
import android.os.Build
import android.util.Log
import android.util.SparseIntArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.v_2
import androidx.fragment.app.D_2
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.devsupport.inspector.InspectorNetworkRequestListener
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.uimanager.ComponentNameResolver
import com.facebook.react.uimanager.events.EventDispatcher
import com.google.android.gms.location.LocationAvailability
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer
import com.mapbox.maps.plugin.locationcomponent.LocationProvider

import app.ornaments.OrnamentSettings
import clock.TimeSource
import compat.LegacyInsetsController
import consumers.ValueConsumer
import errors.UnsupportedValueException
import eventkeys.EventKey
import gmstasks.ListenerNotifier
import gmstasks.RemoteOperation
import http.HttpCall
import http.HttpCallback
import http.HttpHeaders
import http.HttpResponse
import http.HttpResponseBody
import httpcall.RealHttpCall
import listeners.ItemSelectedListener
import locationclient.LocationServiceBinder
import app.map.LocationComponentView
import logutil.Logs
import mapsupport.MapEvent
import mapsupport.MapLog
import menu.MenuBuilder
import menu.MenuModelCallback
import menu.MenuPresenterCallback
import menuview.MenuViewListener
import menuwidget.MenuHost
import panels.PanelState
import panels.PanelWindowDelegate
import reactevents.ValueChangeEvent
import reactviews.ReactValueView
import app.layout.ChildBoundsCallback
import recycler.ItemAnimatorImpl
import recycler.ItemHolder
import recycler.ItemLayoutManager
import app.layout.ItemLayoutParams
import styles.StyleValue
import support.BitmapHandler
import support.ItemBounds
import taskapi.TaskSource
import tasks.CompletionTask
import text.CharsetDefaults
import uihelpers.ViewHelpers
import util.Checks
import util.FloatUtils
import weights.WeighedEntry
import weights.Weigher

import java.io.IOException
import java.util.Collections
import java.util.TreeSet
import java.util.UUID

// Adapter whose behaviour depends on the kind of object it wraps.
class MapBridgeAdapter(var `target`: Any?) : ValueConsumer, ComponentNameResolver,
    RemoteOperation, ListenerNotifier, LocationProvider,
    MapEvent, HttpCallback, OrnamentSettings,
    androidx.activity.result.b_2, MenuModelCallback,
    MenuPresenterCallback, ChildBoundsCallback, TimeSource, MenuViewListener,
    Weigher {

    /**
     * The first argument is discarded; only the second becomes the target.
     */
    constructor(unused: Any?, target: Any?) : this(target)

    /**
     * The Location becomes the target that buildPayload, and so toJson, read back.
     */
    constructor(location: Location) : this(location as Any?) {
        // The generated id is not kept.
        UUID.randomUUID()
    }

    /**
     * Kind 23 gives the two-slot list that addSpread appends to, 26 an access-ordered
     * LinkedHashMap, and 28 the CompletionTask that setError completes; any other kind falls back
     * to a SparseIntArray.
     */
    constructor(kind: Int) : this(
        when (kind) {
            23 -> ArrayList<Any?>(2)
            26 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            28 -> CompletionTask()
            else -> SparseIntArray()
        }
    )

    /**
     * On API R and newer the object built from the view also gets the view assigned to its k
     * field; older releases get a LegacyInsetsController instead.
     */
    constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            v_2(12, view).also { it.k = view }
        } else {
            LegacyInsetsController(12, view)
        }
    )

    /**
     * Starts with a null target, which checkThread later claims for the first calling thread.
     */
    constructor() : this(null)

    /**
     * Holds the task's lock while it checks, marks completion and stores the error, so a task
     * completes at most once; a second call throws. notifyAll wakes threads waiting on that lock
     * before listeners are told. A null exception is stored as is.
     */
    fun setError(exception: Exception?) {
        val task: CompletionTask = `target` as CompletionTask
        synchronized(task.lock) {
            if (task.completed) {
                throw IllegalStateException("Cannot set the error on a completed task.")
            }
            task.completed = true
            task.error = exception
            (task.lock as java.lang.Object).notifyAll()
            task.notifyCompletion()
        }
    }

    /**
     * The bitmap is recycled in finally even if the handler throws, so the handler must not keep
     * it past this call.
     */
    override fun consume(param: Any?) {
        val bitmap = param as Bitmap
        try {
            (`target` as BitmapHandler).handle(bitmap)
        } finally {
            bitmap.recycle()
        }
    }

    override fun accept(`param1`: Any?, `param2`: Any?) {
        val request: com.google.android.gms.location.h = `target` as com.google.android.gms.location.h
        (param1 as LocationServiceBinder).execute(request, param2 as TaskSource)
    }

    override fun isActive(): Boolean {
        return true
    }

    /**
     * Finds the panel whose menu is the root of the closing menu; a null panel list counts as zero
     * panels and nothing is closed. A submenu closing reports its root panel closed and closes it
     * fully. A top-level menu passes allMenusAreClosing through.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        val delegate: PanelWindowDelegate = `target` as PanelWindowDelegate

        var rootMenu = menu.getRootMenu()
        val isSubMenu = rootMenu !== menu
        rootMenu = if (isSubMenu) rootMenu else menu
        val panels = delegate.panels
        val panelCount = if (panels != null) panels.size else 0
        var i = 0
        var panel: PanelState? = null
        while (i < panelCount) {
            val candidate = panels!![i]
            if (candidate != null && candidate.menu === rootMenu) {
                panel = candidate
                break
            }
            ++i
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.dispatchPanelClosed(panel.featureId, panel, rootMenu)
                delegate.closePanel(panel, true)
            } else {
                delegate.closePanel(panel, allMenusAreClosing)
            }
        }
    }


    /**
     * The child's start excludes its decoration inset and left margin, e.g. left 40, inset 8,
     * margin 4 gives 28. Its layout params must be both MarginLayoutParams and ItemLayoutParams.
     */
    override fun getChildStart(v: View?): Int {
        val marginParams = v!!.layoutParams as ViewGroup.MarginLayoutParams
        val itemParams: ItemLayoutParams = v.layoutParams as ItemLayoutParams
        return v.left - itemParams.decorInsets.left - marginParams.leftMargin
    }


    override fun setHorizontalMargins(param1: Float, param2: Float) {
        val settings: AttributionSettings = `target` as AttributionSettings
        settings.marginLeft = param1
        settings.marginRight = param2
    }

    /**
     * The entry's value is unwrapped before the target Weigher scores it.
     */
    override fun weigh(param: Any?): Int {
        val entry = param as WeighedEntry
        val weigher: Weigher = `target` as Weigher
        return weigher.weigh(entry.value.unwrap())
    }

    /**
     * Takes the oldest pending record from the host's D queue; with none queued it only logs.
     * Otherwise the record's i and j locate the fragment and the request code. The fragment then
     * gets that request code and the result's i and j values.
     */
    override fun g(param: Any?) {
        val result = param as androidx.activity.result.a_2

        val host: FragmentManager = `target` as FragmentManager

        val info = host.D.pollFirst() as D_2?
        if (info == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }
        val who = info.i
        val requestCode = info.j
        val frag: androidx.fragment.app.s_2? = host.c.e(who)
        if (frag == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
        } else {
            frag.y(requestCode, result.i, result.j)
        }
    }

    /**
     * An empty name set is logged and yields an empty array rather than failing.
     */
    override fun getComponentNames(): Array<String> {
        val componentNames: HashSet<String> = (`target` as ReactInstance).c.a() as HashSet<String>
        if (componentNames.isEmpty()) {
            ReactInstance.g
            Logs.log("ReactInstance", "No ViewManager names found")
            return arrayOf<String>()
        }
        return componentNames.toTypedArray<String>()
    }

    /**
     * getKey and getType give the event's identifiers; toJson writes getType under "type".
     */
    override fun getKey(): String {
        return EventKey.USER_LOCATION_UPDATE.value
    }

    override fun getPosition(): Int {
        return (`target` as AttributionSettings).position
    }

    override fun getType(): String {
        return "userlocationdupdated"
    }

    /**
     * Forwards the availability stored as target to the given callback.
     */
    override fun notifyListener(param: Any?) {
        val callback = param as com.google.android.gms.location.i_2
        callback.onLocationAvailability(`target` as LocationAvailability)
    }

    /**
     * Only a root menu, with an action bar, a window callback and a live delegate, reports the
     * menu opened; the method returns true in all cases.
     */
    override fun onOpenSubMenu(menu: MenuBuilder?): Boolean {
        val delegate: PanelWindowDelegate = `target` as PanelWindowDelegate

        if (menu === menu!!.getRootMenu() && delegate.hasActionBar) {
            val cb = delegate.window.callback
            if (cb != null && !delegate.destroyed) {
                cb.onMenuOpened(108, menu)
            }
        }
        return true
    }

    /**
     * The parent's usable span starts after the left padding; getParentEnd mirrors this, e.g.
     * width 500 minus right padding 16 gives 484.
     */
    override fun getParentStart(): Int {
        return (`target` as ItemLayoutManager).leftPadding()
    }

    /**
     * The listener must be a PropertyViewMenuListener; the item is handled by PropertyView, yet
     * false is returned either way.
     */
    override fun onMenuItemSelected(menu: MenuBuilder?, item: MenuItem?): Boolean {
        val listener: ItemSelectedListener? = (`target` as MenuHost).itemSelectedListener
        if (listener != null) {
            PropertyView.handleMenuItem((listener as PropertyViewMenuListener).view as PropertyView, item!!)
        }
        return false
    }

    override fun index(): Int {
        return -1
    }

    override fun setVerticalMargins(insetTop: Float, insetBottom: Float) {
        val settings: AttributionSettings = `target` as AttributionSettings
        settings.marginTop = insetTop
        settings.marginBottom = insetBottom
    }

    override fun onMenuModeChange(menu: MenuBuilder?) {
    }

    /**
     * Requires a Location target, since buildPayload reads it.
     */
    override fun toJson(): WritableMap? {
        val map = Arguments.createMap()
        map.putString("type", this.getType())
        map.putMap("payload", this.buildPayload())
        return map
    }

    /**
     * Failures of canceled calls are not reported; e must be non-null here.
     */
    override fun onFailure(call: HttpCall?, e: IOException?) {
        val realCall: RealHttpCall = call as RealHttpCall

        if (!realCall.canceled) {
            (`target` as InspectorNetworkRequestListener).onError(e!!.message)
        }
    }

    override fun onResponse(call: HttpCall?, response: HttpResponse?) {
        val listener: InspectorNetworkRequestListener = `target` as InspectorNetworkRequestListener

        // Header names go into a case-insensitive TreeSet, so "Content-Type" and "content-type"
        // become one key spelled as first seen.
        val headers: HttpHeaders = (response as HttpResponse).headers
        val map = HashMap<String, String?>()
        val treeSet: TreeSet<String> = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
        val count = headers.size()
        for (i in 0 until count) {
            treeSet.add(headers.name(i))
        }
        for (name in Collections.unmodifiableSet(treeSet)) {
            map.put(name, headers.get(name))
        }
        listener.onHeaders(response.code, map)
        // The body is closed by use; onCompletion runs even with no body, and any IOException
        // while reading goes to onError instead.
        val responseBody: HttpResponseBody? = response.body
        try {
            responseBody.use {
                if (responseBody != null) {
                    responseBody.source().inputStream().use { stream ->
                        val buffer = ByteArray(1024)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read == -1) {
                                break
                            }
                            listener.onData(String(buffer, 0, read, CharsetDefaults.DEFAULT))
                        }
                    }
                }
                listener.onCompletion()
            }
        } catch (e: IOException) {
            listener.onError(e.message)
        }
    }

    override fun now(): Long {
        return System.currentTimeMillis()
    }

    /**
     * A null argument adds nothing. Collection is tested before Iterable so whole collections go
     * through addAll. Any other type throws UnsupportedOperationException.
     */
    fun addSpread(param: Any?) {
        val list: ArrayList<Any?> = target as ArrayList<Any?>
        if (param != null) {
            if (param is Array<*>) { // Array
                val array = param as Array<Any?>
                if (array.size > 0) {
                    // Preallocate list to avoid multiple allocations during add operations
                    list.ensureCapacity(list.size + array.size)
                    Collections.addAll(list, *array)
                }
            } else if (param is Collection<*>) { // Collection
                list.addAll(param as Collection<Any?>)
            } else if (param is Iterable<*>) { // Iterable
                val iterator: Iterator<Any?> = param.iterator()
                while (iterator.hasNext()) {
                    list.add(iterator.next())
                }
            } else if (param is Iterator<*>) { // Iterator
                val iterator: Iterator<Any?> = param
                while (iterator.hasNext()) {
                    list.add(iterator.next())
                }
            } else {
                throw UnsupportedOperationException(
                    "Don't know how to spread " +
                            param.javaClass
                )
            }
        }
    }

    override fun getParentEnd(): Int {
        val manager: ItemLayoutManager = `target` as ItemLayoutManager
        return manager.width - manager.rightPadding()
    }

    /**
     * Registration and removal act on the target view's consumers collection.
     */
    override fun registerLocationConsumer(locationConsumer: LocationConsumer) {
        (`target` as LocationComponentView).consumers.add(locationConsumer)
    }

    override fun applyStyle() {
        try {
            val styleValue: StyleValue = `target` as StyleValue
            if (!styleValue.resolved) {
                styleValue.resolve()
                throw UnsupportedValueException()
            }
            if (styleValue.value != null) {
                throw UnsupportedValueException()
            }
            if (MapLog.level <= Log.ERROR) {
                MapLog.logger.log("TELRINEXSymbol", "Expression for iconImageCrossFade is null")
                return
            }
        } catch (e: RuntimeException) {
            val message: String = String.format(
                "Exception failed during setIconImageCrossFade: %s",
                e.message
            )
            if (MapLog.level <= Log.ERROR) {
                MapLog.logger.log("TELRINEXSymbol", message)
                return
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        val settings: AttributionSettings = `target` as AttributionSettings
        settings.enabled = enabled
    }

    override fun setPosition(pos: Int) {
        val settings: AttributionSettings = `target` as AttributionSettings
        settings.position = pos
    }

    override fun getChildAt(i: Int): View {
        return (`target` as ItemLayoutManager).childAt(i)
    }

    override fun getChildEnd(v: View?): Int {
        val marginParams = v!!.layoutParams as ViewGroup.MarginLayoutParams
        val itemParams: ItemLayoutParams = v.layoutParams as ItemLayoutParams
        return v.right + itemParams.decorInsets.right + marginParams.rightMargin
    }

    override fun unRegisterLocationConsumer(locationConsumer: LocationConsumer) {
        (`target` as LocationComponentView).consumers.remove(locationConsumer)
    }

    /**
     * The first call binds an empty target to the current thread; later calls check that the same
     * thread is calling. The target must be null or a Thread.
     */
    fun checkThread() {
        val currentThread = Thread.currentThread()
        if (`target` == null) {
            `target` = currentThread
        }
        Checks.check(`target` == currentThread)
    }

    fun dispatchValueChange(value: Float, first: Boolean, second: Boolean) {
        val view: ReactValueView = `target` as ReactValueView
        val normalized = FloatUtils.normalize(value)
        // 1 at zero, 2 at one, 3 anywhere in between
        val state = (if (normalized == 0.0f) 1.toShort() else if (normalized == 1.0f) 2.toShort() else 3.toShort())
        // With no event dispatcher the value change is silently dropped; otherwise the event
        // carries the view's surface id and id.
        val eventDispatcher: EventDispatcher? = view.getReactEventDispatcher()
        if (eventDispatcher != null) {
            eventDispatcher.a(ValueChangeEvent(ViewHelpers.surfaceIdOf(view), view.getId(), normalized, first, second, state))
        }
    }

    /**
     * Heading and course both take the bearing; timestamp is the fix time in milliseconds, and
     * float fields are widened to double.
     */
    fun buildPayload(): WritableMap {
        val payload: WritableMap = WritableNativeMap()
        val coords: WritableMap = WritableNativeMap()
        val location = `target` as Location
        coords.putDouble("longitude", location.longitude)
        coords.putDouble("latitude", location.latitude)
        coords.putDouble("altitude", location.altitude)
        coords.putDouble("accuracy", location.accuracy.toDouble())
        val bearing: Double = location.bearing.toDouble()
        coords.putDouble("heading", bearing)
        coords.putDouble("course", bearing)
        coords.putDouble("speed", location.speed.toDouble())
        payload.putMap("coords", coords)
        payload.putDouble("timestamp", location.time.toDouble())
        return payload
    }

    /**
     * The holder stays non-recyclable while animating. Moving from known bounds animates the move.
     * Otherwise the view is hidden at alpha 0 and queued as a pending addition. W runs only when
     * the animator reports work scheduled.
     */
    fun animateAppearance(holder: ItemHolder, fromBounds: ItemBounds?, toBounds: ItemBounds) {
        val recyclerView: RecyclerView = `target` as RecyclerView
        holder.setRecyclable(false)
        val animator: ItemAnimatorImpl = recyclerView.U as ItemAnimatorImpl
        val result: Boolean
        if (fromBounds != null && (fromBounds.left != toBounds.left || fromBounds.top != toBounds.top)) {
            result = animator.animateMove(holder, fromBounds.left, fromBounds.top, toBounds.left, toBounds.top)
        } else {
            animator.resetAnimation(holder)
            holder.itemView.alpha = 0.0f
            animator.pendingAdditions.add(holder)
            result = true
        }
        if (result) {
            recyclerView.W()
        }
    }

    /**
     * fromBounds must be non-null, and missing toBounds falls back to the view's current position.
     * A moved, not-removed item is laid out at its destination and animated from the old spot. For
     * example, top 100 to 200 is laid out at 200 and animated from 100; others are queued for
     * removal.
     */
    fun animateDisappearance(holder: ItemHolder, fromBounds: ItemBounds?, toBounds: ItemBounds?) {
        val recyclerView: RecyclerView = `target` as RecyclerView
        recyclerView.k.m(holder)
        recyclerView.h(holder)
        holder.setRecyclable(false)
        val animator: ItemAnimatorImpl = recyclerView.U as ItemAnimatorImpl
        val fromLeft: Int = fromBounds!!.left
        val fromTop: Int = fromBounds.top
        val disappearingItemView: View = holder.itemView
        val toLeft: Int = if (toBounds == null) disappearingItemView.left else toBounds.left
        val toTop: Int = if (toBounds == null) disappearingItemView.top else toBounds.top
        val result: Boolean = if (!holder.isRemoved() && (fromLeft != toLeft || fromTop != toTop)) {
            disappearingItemView.layout(toLeft, toTop, disappearingItemView.width + toLeft, disappearingItemView.height + toTop)
            animator.animateMove(holder, fromLeft, fromTop, toLeft, toTop)
        } else {
            animator.resetAnimation(holder)
            animator.pendingRemovals.add(holder)
            true
        }
        if (result) {
            recyclerView.W()
        }
    }
}
