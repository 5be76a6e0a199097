/*
 * Provides one class that fills many callback roles, with the role fixed by the integer kind each
 * constructor passes and the object it acts on held in target. Every method casts target to the
 * type its role expects, so calling a method that belongs to another role throws
 * ClassCastException. Only accept looks at kind; every other method relies on the constructor
 * having stored the matching object. Several roles share that target, such as an image cache kept
 * in a HashMap under the instance lock, a bitmap set filled by get and drained by release, and a
 * ContentInfo builder. Others forward to location binder calls, menu presenters, native library
 * recovery, script loading, scale bar settings and keyframe lists.
 */
package app.delegates

import app.actions.ActionTarget
import app.animatable.AnimatableSource
import app.animation.InterpolatedKeyframeAnimation
import app.animation.KeyframeAnimation
import app.animation.SimpleKeyframeAnimation
import app.cache.CacheKey
import app.cache.StringCacheKey
import app.calls.BinderCall
import app.calls.ResultHandler
import app.compat.ContentInfoApi
import G3.u_2 as LocationClient
import app.diskcache.LocationServiceProxy
import app.diskcache.ParcelWriter
import app.diskcache.PendingRequest
import app.diskcache.ResultCallbackStub
import app.diskcache.StatusCallbackStub
import app.dispatch.MapBridgeAdapter
import app.imaging.ImageBuffer
import app.keyframes.KeyframeEntry
import app.layout.ChildBoundsCallback
import app.layout.ItemLayoutParams
import app.layout.LayoutController
import app.locationengine.LocationResultCallback
import app.locationengine.LocationUpdate
import app.logging.ImageLog
import app.mapactions.PendingMapAction
import app.mapview.MapView2
import app.menu.CascadingPopup
import app.menu.MenuBuilder
import app.menu.MenuBuilderCallback
import app.menu.MenuEntry
import app.menu.MenuPresenterCallback
import app.menu.PopupEntry
import app.menu.SubMenuBuilder
import app.ornaments.OrnamentSettings
import app.pool.BitmapPool
import app.recovery.LibraryRecovery
import app.refs.SharedRef
import app.release.Releaser
import app.state.StateHolder
import app.tasks.TaskResultSource
import app.triggers.Trigger
import app.widget.ActionPresenter
import app.widget.MenuItemHoverListener
import app.widget.WidgetCallback
import app.wrapper.CompatWrapper

import android.content.ClipData
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText

import androidx.appcompat.widget.Toolbar
import androidx.core.view.X_2
import androidx.core.view.w0_2
import androidx.core.view.x0
import androidx.core.view.y0_2
import androidx.core.view.z0_2
import androidx.fragment.app.u_2
import androidx.recyclerview.widget.RecyclerView

import com.facebook.react.bridge.JSBundleLoaderDelegate
import com.facebook.react.bridge.Promise
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.e0_2
import com.facebook.soloader.b_2
import com.facebook.soloader.e_2
import com.facebook.soloader.y_2
import com.facebook.soloader.z_2
import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared delegate: [kind] selects which behaviour is in use and [target] holds the wrapped object.
 */
class DelegateHolder(@JvmField val kind: Int, @JvmField var target: Any?) :
    BitmapPool, LibraryRecovery, JSBundleLoaderDelegate, BinderCall, ResultHandler, Trigger, AnimatableSource,
    androidx.core.view.c_2, LocationResultCallback, e0_2, WidgetCallback, ChildBoundsCallback, OrnamentSettings,
    MenuItemHoverListener, MenuPresenterCallback, MenuBuilderCallback, Releaser {

    /**
     * Synchronized so that the size is read under the same lock that guards every change to the
     * image map; removeIfSame calls it only after a real removal.
     */
    @Synchronized
    fun logCount() {
        ImageLog.verbose("Count = %d", (target as HashMap<*, *>).size, DelegateHolder::class.java)
    }

    fun notifyFragmentHost() {
        (target as u_2).q.Q()
    }

    /**
     * The map entry is taken out under the instance lock, but the buffer is closed only after that
     * lock is released, so closing never runs while the cache is locked.
     */
    fun removeImage(key: CacheKey) {
        val image = synchronized(this) {
            (target as HashMap<Any?, Any?>).remove(key) as ImageBuffer?
        }
        // A key with no entry returns here and nothing is closed.
        if (image == null) {
            return
        }
        try {
            image.isValid()
        } finally {
            image.close()
        }
    }

    /** Removes the entry for [key] only when it still refers to the same buffer as [image]. */
    @Synchronized
    fun removeIfSame(key: CacheKey, image: ImageBuffer) {
        // Precondition: the caller's image must still be valid; an invalid one throws before the
        // map is touched.
        if (!ImageBuffer.isValidImage(image)) {
            throw IllegalArgumentException()
        }
        val map = target as HashMap<Any?, Any?>
        // A key with no entry returns at once, before any reference is cloned.
        val current = map[key] as ImageBuffer? ?: return
        // Both references are cloned so that their underlying objects can be compared by identity;
        // two different ImageBuffer wrappers around the same buffer count as the same entry and
        // cause removal.
        val currentRef = SharedRef.cloneOrNull(current.bufferRef)
        val newRef = SharedRef.cloneOrNull(image.bufferRef)
        var removed = false
        try {
            if (currentRef != null && newRef != null && currentRef.get() === newRef.get()) {
                map.remove(key)
                removed = true
            }
        } finally {
            // Both clones are closed in finally, whether or not the comparison matched or threw,
            // so the clones never outlive this call.
            SharedRef.closeSafely(newRef)
            SharedRef.closeSafely(currentRef)
            current.close()
        }
        // Logging happens outside the try so that the count reflects the map after the removal.
        if (removed) {
            logCount()
        }
    }

    /**
     * Removes the RecyclerView child at index after first passing it to r and clearing its
     * animation; the child is read before removal because removeViewAt would shift later children
     * down.
     */
    fun removeViewAt(index: Int) {
        val recyclerView = target as RecyclerView
        val child = recyclerView.getChildAt(index)
        // An index with no child skips straight to removeViewAt.
        if (child != null) {
            recyclerView.r(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    /**
     * Sends a location request over a binder: kind 4 pushes a Location, and any other kind pushes
     * a request object together with a status callback.
     */
    override fun accept(client: Any?, task: Any?) {
        when (this.kind) {
            4 -> {
                val loc = target as Location
                val proxy = client as LocationClient
                val result = task as TaskResultSource

                // Looks for the named feature in the client's list, stopping at the first match; a
                // null list, or no match, leaves supportsCallback false.
                val info = proxy.j()
                var supportsCallback = false
                if (info != null) {
                    for (f in info) {
                        if (f.i == "set_mock_location_with_callback") {
                            supportsCallback = f.a() >= 1L
                            break
                        }
                    }
                }
                // With the feature present, transaction 85 carries a callback stub that completes
                // result later. Without it, transaction 13 is sent with no callback and result is
                // set to null at once.
                if (supportsCallback) {
                    val s = proxy.q() as LocationServiceProxy
                    val parc = s.newParcel()
                    // Parcel contents are read back in the order they were written, so the
                    // Location must precede the binder.
                    ParcelWriter.writeParcelable(parc, loc)
                    ParcelWriter.writeBinder(parc, ResultCallbackStub(null, result))
                    s.transact(parc, 85)
                } else {
                    val s = proxy.q() as LocationServiceProxy
                    val parc = s.newParcel()
                    ParcelWriter.writeParcelable(parc, loc)
                    s.transact(parc, 13)
                    result.setResult(null)
                }
            }

            else -> {
                // Every kind other than 4 ends up here, so target must hold a request of this
                // type.
                val req = target as com.google.android.gms.location.m_2
                val proxy = client as LocationClient
                val result = task as TaskResultSource
                val s = proxy.q() as LocationServiceProxy
                val obs = StatusCallbackStub(1, result)
                val parc = s.newParcel()
                ParcelWriter.writeParcelable(parc, req)
                ParcelWriter.writeBinder(parc, obs)
                // The trailing null string is written last, after the request and the callback,
                // keeping the order fixed for transaction 63.
                parc.writeString(null)
                s.transact(parc, 63)
            }
        }
    }

    /**
     * Undoes get: the bitmap leaves the tracked set before it is recycled. With the identity set
     * from the no-argument constructor, only the same instance is removed.
     */
    override fun release(obj: Any?) {
        val bitmap = obj as Bitmap
        (target as MutableSet<Bitmap>).remove(bitmap)
        bitmap.recycle()
    }

    override fun fire() {
        (target as ActionTarget).handle()
    }

    /**
     * Builds the ContentInfo held in target and wraps it, so each call yields a fresh wrapper.
     */
    override fun build(): androidx.core.view.f_2 {
        return androidx.core.view.f_2(CompatWrapper((target as ContentInfo.Builder).build()))
    }

    /**
     * Closing a submenu closes the whole menu tree from its root, not just the submenu; the
     * presenter callback, if one is set, is told afterwards.
     */
    override fun onCloseMenu(menu: MenuBuilder, z: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.parentMenu.getRootMenu().close(false)
        }
        val callback = (target as ActionPresenter).callback
        if (callback != null) {
            callback.onCloseMenu(menu, z)
        }
    }

    /**
     * Start edge includes decoration and margin: top 100, decor inset 8, margin 4 gives 88.
     */
    override fun getChildStart(view: View): Int {
        val params = view.layoutParams as ItemLayoutParams
        return view.top - params.decorInsets.top - params.topMargin
    }

    /**
     * Both values are unwrapped with !!, so a null for either one throws NullPointerException
     * before any margin is set.
     */
    override fun setHorizontalMargins(f: Float?, f2: Float?) {
        val settings = target as ScaleBarSettings
        settings.setMarginLeft(f!!)
        settings.setMarginRight(f2!!)
    }

    override fun f(uri: Uri) {
        val builder = target as ContentInfo.Builder
        ContentInfoApi.setLinkUri(builder, uri)
    }

    /**
     * Returns false for any error that is not a y_2, and also when the app's native library
     * directory is missing.
     */
    override fun recover(e: UnsatisfiedLinkError, sources: Array<z_2>): Boolean {
        val isSoMapping = e is y_2
        if (!isSoMapping) {
            return false
        }
        Log.e("SoLoader", "Checking /data/app missing libraries.")
        val nativeLibraryDir = File((target as Context).applicationInfo.nativeLibraryDir)
        if (!nativeLibraryDir.exists()) {
            Log.e(
                "SoLoader",
                java.lang.String.format(
                    "Native library directory %s does not exist, exiting /data/app recovery.",
                    nativeLibraryDir
                )
            )
            return false
        }
        val missingLibraries = ArrayList<String>()
        var backup: b_2? = null
        // Only the first b_2 among the sources is used for the missing-library check.
        for (f in sources) {
            if (f is b_2) {
                backup = f
                break
            }
        }
        if (backup != null) {
            try {
                // Collects each listed library that has no file in the native directory; when none
                // is missing, recovery reports false.
                for (libraryInfo in backup.f()) {
                    val file = File(nativeLibraryDir, libraryInfo.i)
                    if (!file.exists()) {
                        missingLibraries.add(libraryInfo.i)
                    }
                }
                if (missingLibraries.isEmpty()) {
                    Log.e("SoLoader", "No libraries missing from " + nativeLibraryDir)
                    return false
                }
                Log.e(
                    "SoLoader",
                    "Missing libraries from " +
                        nativeLibraryDir +
                        ": " +
                        missingLibraries.toString() +
                        ", will run prepare on tbe backup so source"
                )
                // d(0) runs only when at least one library is missing; any exception here is
                // logged and yields false.
                backup.d(0)
            } catch (e2: Exception) {
                Log.e(
                    "SoLoader",
                    "Encountered an exception while recovering from /data/app failure ",
                    e2
                )
                return false
            }
        }
        // Also reached when no b_2 source exists, in which case recovery goes straight to this
        // step and returns true. Bit 1 is set in b on every e_2 source except b_2 ones.
        for (source in sources) {
            if (source is e_2 && source !is b_2) {
                source.b = 1 or source.b
            }
        }
        Log.e("SoLoader", "Successfully recovered from /data/app disk failure.")
        return true
    }

    /**
     * Builds a 1-pixel-wide RGB_565 bitmap (2 bytes per pixel) whose height is i/2 rounded up, so
     * its size is about i bytes: i = 5 gives height 3, i.e. 6 bytes. The bitmap is tracked in the
     * set so that release can remove it.
     */
    override fun get(i: Int): Any {
        val bitmap = Bitmap.createBitmap(
            1, Math.ceil(i / 2.0).toInt(), Bitmap.Config.RGB_565
        )
        (target as MutableSet<Bitmap>).add(bitmap)
        return bitmap
    }

    override fun getPosition(): Int {
        return (target as ScaleBarSettings).getPosition()
    }

    /**
     * The response is not read; any result just completes the pending request's callback.
     */
    override fun handleResult(response: Any?) {
        (target as PendingRequest).callback.complete()
    }

    /**
     * Returns false for the presenter's own root menu. For a submenu it records the item id and
     * returns what the callback returns, or false if no callback is set.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val presenter = target as ActionPresenter
        if (menu === presenter.menu) {
            return false
        }
        presenter.openSubMenuId = (menu as SubMenuBuilder).item.id
        val callback = presenter.callback
        return callback != null && callback.onOpenSubMenu(menu)
    }

    override fun getParentStart(): Int {
        return (target as LayoutController).getPaddingTop()
    }

    override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
        return false
    }

    override fun l(i: Int) {
        val builder = target as ContentInfo.Builder
        ContentInfoApi.setFlags(builder, i)
    }

    /**
     * Stores sourceURL before loading, so it is already set while the script runs;
     * loadSplitBundleFromFile below loads without storing it.
     */
    override fun loadScriptFromAssets(assetManager: AssetManager, sourceURL: String, loadSynchronously: Boolean) {
        val instance = target as ReactInstance
        instance.a.j.set(sourceURL)
        ReactInstance.b(instance, assetManager, sourceURL)
    }

    override fun loadScriptFromFile(fileName: String, sourceURL: String, loadSynchronously: Boolean) {
        val instance = target as ReactInstance
        instance.a.j.set(sourceURL)
        ReactInstance.c(instance, fileName, sourceURL)
    }

    override fun loadSplitBundleFromFile(fileName: String, sourceURL: String) {
        ReactInstance.c(target as ReactInstance, fileName, sourceURL)
    }

    override fun setVerticalMargins(f: Float?, f2: Float?) {
        val settings = target as ScaleBarSettings
        settings.setMarginTop(f!!)
        settings.setMarginBottom(f2!!)
    }

    /**
     * Menu hosts are notified only when there is no presenter or no overflow is pending. The
     * toolbar's own callback is told in both cases.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val toolbar = target as Toolbar
        val actionMenuPresenter = toolbar.i.B
        if (actionMenuPresenter == null ||
            !actionMenuPresenter.isOverflowPending()
        ) {
            val hostHelper = toolbar.O
            for (menuHost in hostHelper.k as CopyOnWriteArrayList<androidx.fragment.app.z_2>) {
                menuHost.a.s(menu)
            }
        }
        val callback = toolbar.W
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    override fun onItemHoverEnter(menu: MenuBuilder, menuItem: MenuEntry) {
        val popup = target as CascadingPopup
        val handler: Handler = popup.handler
        // A null token clears every pending hover callback on this handler, not only those for
        // this menu.
        handler.removeCallbacksAndMessages(null)
        val showingMenus: List<PopupEntry> = popup.showingMenus
        var i: Int = showingMenus.size
        var found = -1
        var index = 0
        // Linear search for the hovered menu among the showing popups; a menu that is not showing
        // ends the call with nothing posted.
        while (true) {
            if (index >= i) {
                break
            }
            if (menu === showingMenus[index].menu) {
                found = index
                break
            }
            index++
        }
        if (found == -1) {
            return
        }
        i = found + 1
        // Picks the popup just after the hovered one, or null if it is last: with 3 popups,
        // hovering index 1 picks index 2, and hovering index 2 picks null.
        var next: PopupEntry? = if (i < showingMenus.size) showingMenus[i] else null
        val callback = X_2(this, next, menuItem, menu)
        // The menu is used as the token, so onItemHoverExit can cancel this callback within the
        // 200 ms delay by removing messages for that menu.
        handler.postAtTime(callback, menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun onFailure(e: Exception) {
        val promise = target as Promise
        promise.reject(e)
    }

    /**
     * Resolves with a payload built from the update's last location, or resolves with null (not a
     * rejection) when there is none.
     */
    override fun onSuccess(value: Any) {
        val update = value as LocationUpdate
        val promise = target as Promise
        val location = update.result.getLastLocation()
        if (location != null) {
            promise.resolve(MapBridgeAdapter(location).buildPayload())
        } else {
            promise.resolve(null)
        }
    }

    override fun onItemHoverExit(menu: MenuBuilder, menuItem: MenuItem) {
        val popup = target as CascadingPopup
        val handler: Handler = popup.handler
        handler.removeCallbacksAndMessages(menu)
    }

    override fun q(i: String): String {
        return (target as UIManagerModule).resolveCustomDirectEventName(i)
    }

    /**
     * End edge inside padding: height 500 and bottom padding 16 give 484.
     */
    override fun getParentEnd(): Int {
        val layout = target as LayoutController
        return layout.height - layout.getPaddingBottom()
    }

    /**
     * Only the first keyframe decides: if it is static, a SimpleKeyframeAnimation is used even
     * when more keyframes follow. An empty list throws IndexOutOfBoundsException.
     */
    override fun createAnimation(): KeyframeAnimation {
        val keyframes = target as ArrayList<*>
        return if ((keyframes.get(0) as KeyframeEntry).isStatic()) {
            SimpleKeyframeAnimation(1, keyframes)
        } else {
            InterpolatedKeyframeAnimation(keyframes)
        }
    }

    override fun setEnabled(z: Boolean) {
        (target as ScaleBarSettings).setEnabled(z)
    }

    override fun setExtras(bundle: Bundle) {
        ContentInfoApi.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun setPosition(i: Int) {
        (target as ScaleBarSettings).setPosition(i)
    }

    override fun setSourceURLs(deviceURL: String, remoteURL: String) {
        (target as ReactInstance).a.j.set(deviceURL)
    }

    override fun getChildAt(i: Int): View {
        val layout = target as LayoutController
        return layout.getChildAt(i)
    }

    override fun getChildEnd(view: View): Int {
        val params = view.layoutParams as ItemLayoutParams
        return view.bottom + params.decorInsets.bottom + params.bottomMargin
    }

    override fun getKeyframes(): List<*> {
        return target as ArrayList<*>
    }

    /**
     * True only for exactly one keyframe that is itself static; an empty list gives false without
     * reading an element.
     */
    override fun isStatic(): Boolean {
        val keyframes = target as ArrayList<*>
        return keyframes.size == 1 && (keyframes.get(0) as KeyframeEntry).isStatic()
    }

    /**
     * Values are copied and the map cleared under the lock, then closed outside it, so no close
     * runs while the cache is locked; null values are skipped.
     */
    fun clearImages() {
        val list = synchronized(this) {
            val map = target as HashMap<*, *>
            val values = ArrayList<Any?>(map.values)
            map.clear()
            values
        }
        for (i in 0 until list.size) {
            val image = list[i] as ImageBuffer?
            if (image != null) {
                image.close()
            }
        }
    }

    /** Runs the queued map actions one after another against [view]. */
    fun runPendingActions(view: MapView2?) {
        val queue = target as LinkedList<*>
        if (!queue.isEmpty()) {
            val action = queue.poll() as PendingMapAction?
            if (action != null) {
                action.bind(view!!).run()
                runPendingActions(view)
                return
            }
        }
    }

    /**
     * Lock order is instance first, then the image, so a buffer cannot be closed between the
     * validity check and the clone.
     */
    @Synchronized
    fun getImage(key: StringCacheKey): ImageBuffer? {
        val map = target as HashMap<Any?, Any?>
        val image = map[key] as ImageBuffer?
        if (image != null) {
            synchronized(image) {
                if (ImageBuffer.isValidImage(image)) {
                    // Returns a clone rather than the stored buffer, so the caller owns its own
                    // reference and must close it.
                    return ImageBuffer.cloneOrNull(image)
                }
                // A closed buffer is evicted and reported, and the caller gets null as if the key
                // were absent.
                map.remove(key)
                ImageLog.warn(
                    DelegateHolder::class.java,
                    "Found closed reference %d for key %s (%d)",
                    System.identityHashCode(image),
                    key.key,
                    System.identityHashCode(key)
                )
            }
            return null
        }
        return image
    }

    constructor(kind: Int) : this(kind, null)

    /**
     * Kind 2: an identity-based set, so the bitmaps handled by get and release are matched by
     * instance, not by equals.
     */
    constructor() : this(
        2,
        Collections.newSetFromMap(IdentityHashMap<Bitmap, Boolean>())
    )

    /**
     * Kind 21 with a fresh StateHolder(0).
     */
    constructor(input: DelegateConfig) : this(
        21,
        StateHolder(0)
    )

    constructor(target: EditText) : this(12, com.reactnativecommunity.geolocation.o_2(target))

    /**
     * Kind 14: target is a window wrapper chosen by API level.
     */
    constructor(target: Window, defaultTarget: View) : this(
        14,
        createWindowTarget(target, defaultTarget)
    )

    /**
     * Kind 13: target is a ContentInfo builder, later used by build, f, l and setExtras.
     */
    constructor(clip: ClipData, tag: Int) : this(
        13,
        ContentInfoApi.createBuilder(clip, tag)
    )

    companion object {
        @JvmField
        var sharedInstance: DelegateHolder? = null

        // Heading is fixed to false; only the selected state and the row and column span come from
        // the caller. The result has kind 8.
        @JvmStatic
        fun obtainCollectionItem(selected: Boolean, rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int): DelegateHolder {
            val collectionItemInfo: AccessibilityNodeInfo.CollectionItemInfo =
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected)

            return DelegateHolder(8, collectionItemInfo)
        }

        // Picks the wrapper by API level, checking the highest first: 35 and up, then 30, then 26,
        // then older. For example, API 33 gets y0_2.
        private fun createWindowTarget(target: Window, defaultTarget: View): Any {
            val callback = MapBridgeAdapter(defaultTarget)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                z0_2(target, callback)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                y0_2(target, callback)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                x0(target, callback)
            } else {
                w0_2(target, callback)
            }
        }
    }
}
