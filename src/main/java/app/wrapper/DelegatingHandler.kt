/*
 * Implements many single-method callback interfaces in one class by casting the untyped data field
 * to whatever each callback expects. The type code decides between behaviours where one method
 * serves two callbacks. Callers choose a constructor to fix type and data, and the type-only
 * constructor builds data itself. Cookie methods read and write through a CookieHandler, logo
 * methods forward to LogoSettings, and promise methods reject or resolve a React Promise. Most
 * methods assume data already holds the matching object and fail with a cast error otherwise.
 */
package app.wrapper

import F0.b_2
import F0.c_2

import G3.F_2
import G3.K_2
import G3.u_2

import O.p_2

import S0.e_2

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.view.t_2
import androidx.emoji2.text.o_2
import androidx.fragment.app.D_2
import androidx.fragment.app.FragmentManager

import com.facebook.imagepipeline.producers.C_2
import com.facebook.imagepipeline.producers.V_2
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableNativeMap
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.f_2
import com.google.android.gms.location.v_2
import com.google.android.material.behavior.SwipeDismissBehavior
import com.mapbox.maps.plugin.logo.generated.LogoSettings

import f.y_2

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.CookieHandler
import java.util.ArrayList
import java.util.Collections
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import k.MenuBuilder
import k.w_2

import l.Z0_2
import l.a0_2

import s0.n_2

import s6.A_2
import s6.q_2
import s6.r_2

import app.delegates.k_2

import v3.i_2
import v3.j_2
import v3.m_2

import app.delegates.DelegateHolder
import app.delegates.TaskFactory
import T0.LogUtil

/**
 * Shared implementation of several small callbacks; [type] selects the behaviour
 * where one method serves more than one of them.
 */
open class DelegatingHandler : m_2, j_2, Q4.a_2, p_2, o_2, androidx.activity.result.b_2, app.locationengine.LocationResultCallback, C_2, w_2, j5.a_2, a0_2, Z0_2, r_2, k_2 {
    /**
     * Fixed at construction; d() branches on 8 versus every other value, and the CookieHandler
     * constructor sets 28.
     */
    @JvmField
    val type: Int

    /**
     * Each callback casts this to its own expected type, so pairing a constructor's data with the
     * wrong callback fails only when that callback runs.
     */
    @JvmField
    var data: Any? = null

    constructor(type: Int, data: Any?) {
        this.type = type
        this.data = data
    }

    /**
     * Leaves data null; the boolean is ignored and only selects this overload.
     */
    constructor(type: Int, unused: Boolean) {
        this.type = type
    }

    /**
     * Same as the (type, data) constructor with the arguments reordered; the third argument is
     * discarded.
     */
    constructor(data: Any?, type: Int, ignored: Any?) {
        this.type = type
        this.data = data
    }

    constructor(handler: CookieHandler) {
        this.type = 28
        this.data = handler
    }

    /**
     * Derives data from the code: 3 gets a synchronized list, 7 an object from O chosen by whether
     * the API level is at least 26, 11 the calling thread's Choreographer, and any other code the
     * result of E1.v_2().
     */
    constructor(type: Int) {
        this.type = type
        this.data = when (type) {
            3 -> Collections.synchronizedList(ArrayList<Any?>())
            7 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) O.h(this) else O.g(this)
            11 -> Choreographer.getInstance()
            else -> E1.v_2()
        }
    }

    /**
     * Both lookups return null for every id.
     */
    fun getPlaceholderFor(id: Int): O.f_2? = null

    fun getFallbackFor(id: Int): O.f_2? = null

    /**
     * Never handles a command and always reports false.
     */
    fun handleCommand(command: Int, data: Int, metadata: Bundle?): Boolean = false

    /**
     * Chooses the view to act on: the held view itself when it is in edit mode or a text editor,
     * after asking it to take focus; otherwise whatever holds focus under its root view; otherwise
     * the root's content view. A null data makes the call a no-op.
     */
    fun focusView() {
        val view = data as View? ?: return
        val candidate = when {
            view.isInEditMode || view.onCheckIsTextEditor() -> {
                view.requestFocus()
                view
            }
            else -> view.rootView?.findFocus()
        } ?: view.rootView?.findViewById<View>(android.R.id.content)
        // The t_2 runnable is posted to the chosen view's queue, and only when that view's window
        // has focus.
        if (candidate != null && candidate.hasWindowFocus()) {
            candidate.post(t_2(candidate, 0))
        }
    }

    /**
     * Turns a failure message into a rejected Promise carrying a plain Exception.
     */
    override fun a(message: String) {
        (data as Promise).reject(Exception(message))
    }

    /**
     * Fulfils a current-location request in one of two ways: a direct binder transaction when the
     * connected client advertises the get_current_location feature at version 2 or higher,
     * otherwise a single update request built from the same request fields, whose completion is
     * forwarded to the caller's task source.
     */
    override fun accept(client: Any?, completionSource: Any?) {
        val request = data as f_2
        val locationClient = client as u_2
        val taskSource = completionSource as K3.k_2?
        val availableFeatures = locationClient.j()
        if (availableFeatures != null) {
            var locationFeature: com.google.android.gms.common.c_2? = null
            // Takes the first feature with a matching name; later duplicates are ignored.
            for (feature in availableFeatures) {
                if ("get_current_location" == feature.i) {
                    locationFeature = feature
                    break
                }
            }
            // The service supports the direct call: send the request over the binder.
            if (locationFeature != null && locationFeature.a() >= 2L) {
                val service: E3.a_2 = locationClient.q() as K_2
                val callbackStub = G3.o_2(0, taskSource)
                val parcel: Parcel = service.c()
                G3.k_2.c(parcel, request)
                G3.k_2.d(parcel, callbackStub)
                val response: Parcel = service.d(parcel, 87)
                // The response parcel is recycled before returning, and the return keeps the
                // direct path from also issuing the fallback request below.
                val token: IBinder? = response.readStrongBinder()
                token?.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                response.recycle()
                return
            }
        }

        // Otherwise fall back to a single location update request.
        val registration = f1.a_2.e(G3.m_2(locationClient, 0, taskSource), "GetCurrentLocation", F_2.INSTANCE)
        registration.c as i_2
        val listener = u1.a_2(registration, 7, taskSource)
        val resultSource = K3.k_2()
        val priority = request.k
        // The builder is first reset field by field to fixed defaults and then overwritten from
        // the request, so any field the request does not supply keeps its default.
        val builder = com.google.android.gms.location.k_2()
        v_2.a(priority)
        builder.a = priority
        builder.b = 0L
        builder.c = -1L
        builder.d = 0L
        builder.e = Long.MAX_VALUE
        builder.f = Int.MAX_VALUE
        builder.g = 0.0f
        builder.h = true
        builder.i = -1L
        builder.j = 0
        builder.k = 0
        builder.l = null
        builder.m = false
        builder.n = null
        builder.o = null
        builder.c = 0L
        val durationMillis = request.l
        // w3.v_2.a checks that the duration is positive before it is stored in e; a duration of 0
        // fails the condition.
        w3.v_2.a("durationMillis must be greater than 0", durationMillis > 0L)
        builder.e = durationMillis
        val granularity = request.j
        // Only granularity codes 0, 1 and 2 pass; a code of 3 makes granularityValid false.
        val granularityValid = granularity == 0 || granularity == 1 || granularity == 2
        w3.v_2.c(
            granularityValid,
            "granularity %d must be a Granularity.GRANULARITY_* constant",
            granularity
        )
        builder.j = granularity
        builder.b(request.i)
        builder.m = request.m
        builder.c(request.n)
        builder.h = true
        val workSource = request.o
        // The work source is copied only below API 30; on newer releases l keeps the null default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            builder.l = workSource
        }
        builder.n = request.p
        locationClient.A(listener, builder.a(), resultSource)
        // The caller learns the outcome through its own task source, via c_2(4, taskSource)
        // attached to the update's task.
        resultSource.a.addOnCompleteListener(c_2(4, taskSource))
    }

    override fun b(): Any = this
    /**
     * Passes the menu on to y_2.s; allMenusAreClosing is ignored.
     */
    override fun c(menu: MenuBuilder?, allMenusAreClosing: Boolean) {
        (data as y_2).s(menu)
    }

    /**
     * For type 8, dismisses the child only when the behaviour's s(child) accepts it and returns
     * whether it did. Any other type moves the pager held in data to one before the child's
     * current item, and only when the pager's z flag is set, always returning true.
     */
    override fun d(child: View): Boolean = when (type) {
        8 -> {
            val behavior = data as SwipeDismissBehavior<*>
            if (behavior.s(child)) {
                val isRtl = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
                val swipeDirection = behavior.d_3
                // Direction 0 under RTL, or 1 under LTR, slides the child toward its start edge.
                // For example, a width of 300 under LTR with direction 1 gives dx = -300. The
                // full-width shift plus alpha 0 moves the child out of sight, and the behaviour's
                // listener hears of the dismiss.
                val towardsStart = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)
                val dx = if (towardsStart) -child.width else child.width
                child.offsetLeftAndRight(dx)
                child.alpha = 0f
                behavior.listener?.onDismiss(child)
                true
            } else false
        }
        else -> {
            // A child at item 3 leads to c(2, true); a child at item 0 yields -1, which is passed
            // on unchanged.
            val previousItem = (child as n_2).currentItem - 1
            val pager = (data as x1.a_2).l as n_2
            if (pager.z) pager.c(previousItem, true)
            true
        }
    }

    /**
     * Sets both horizontal margins together; m() does top and bottom the same way.
     */
    override fun e(left: Float, right: Float) {
        val settings = data as LogoSettings
        settings.setMarginLeft(left)
        settings.setMarginRight(right)
    }

    /**
     * Loads cookies for url through the CookieHandler and turns every Cookie or Cookie2 header
     * value into q_2 items. An IOException is logged and yields an empty list instead of
     * propagating.
     */
    override fun f(url: A_2): List<q_2> {
        val cookies: Map<String, List<String>>
        try {
            cookies = (data as CookieHandler).get(url.g(), emptyMap())
        } catch (error: IOException) {
            // The logged text uses what i4.y_2 builds from url with "/...", not url itself.
            val builder = StringBuilder("Loading cookies failed for ")
            var redacted: Any? = null
            val urlBuilder: i4.y_2? = try {
                i4.y_2(1).also { it.f(url, "/...") }
            } catch (ignored: IllegalArgumentException) {
                null
            }
            if (urlBuilder != null) {
                redacted = urlBuilder.b()
            }
            val message = builder.append(redacted!!).toString()
            B6.o_2.i(message, 5, error)
            return emptyList()
        }

        // Stays null until a matching non-empty header is seen, so a response with no Cookie
        // headers returns emptyList().
        var results: MutableList<q_2>? = null
        cookies.entries.forEach { entry ->
            val key = entry.key
            val values = entry.value
            // Header names match case-insensitively; every other header is skipped.
            if (("Cookie".equals(key, ignoreCase = true) || "Cookie2".equals(key, ignoreCase = true))
                && values.isNotEmpty()
            ) {
                values.forEach { header ->
                    if (results == null) {
                        results = ArrayList()
                    }
                    val cookieList = ArrayList<q_2>()
                    var pos = 0
                    val limit = header.length
                    // Each pass reads the span from pos up to delimiterIndex, found by t6.b_2.e
                    // with the ";," set, and splits it at eqIndex; when eqIndex is not before
                    // delimiterIndex the value is empty. A quoted value such as "abc" loses its
                    // surrounding quotes and becomes abc.
                    while (pos < limit) {
                        val delimiterIndex = t6.b_2.e(pos, limit, header, ";,")
                        val eqIndex = t6.b_2.f(header, '=', pos, delimiterIndex)
                        val cookieName = t6.b_2.y(pos, eqIndex, header)
                        // Names beginning with $ produce no q_2, but pos still advances past their
                        // span.
                        if (!cookieName.startsWith("$")) {
                            val cookieValue = if (eqIndex < delimiterIndex) {
                                t6.b_2.y(eqIndex + 1, delimiterIndex, header)
                            } else {
                                ""
                            }.let { value ->
                                if (value.startsWith("\"") && value.endsWith("\"")) {
                                    value.substring(1, value.length - 1)
                                } else value
                            }
                            // A name or value with surrounding whitespace throws
                            // IllegalArgumentException, which ends the whole call rather than just
                            // skipping this pair.
                            require(cookieName.trim() == cookieName) { "name is not trimmed" }
                            require(cookieValue.trim() == cookieValue) { "value is not trimmed" }
                            val host = url.e
                            // A host for which K0.c_2.L returns null also aborts the whole call.
                            val domain = K0.c_2.L(host) ?: throw IllegalArgumentException("unexpected domain: $host")
                            // Every parsed cookie gets the same fixed long constant, the
                            // host-derived domain, path "/" and four false flags.
                            cookieList.add(
                                q_2(
                                    cookieName,
                                    cookieValue,
                                    253402300799999L,
                                    domain,
                                    "/",
                                    false,
                                    false,
                                    false,
                                    false
                                )
                            )
                        }
                        // Steps past the delimiter; when delimiterIndex reaches limit, the loop
                        // ends.
                        pos = delimiterIndex + 1
                    }
                    results?.addAll(cookieList)
                }
            }
        }
        // The returned list is read-only.
        return results?.let { Collections.unmodifiableList(it) } ?: emptyList()
    }

    /**
     * Matches an activity result to the newest pending launch record, since pollLast takes records
     * from the end of D, so overlapping launches are answered last-in-first-out. A missing record
     * or an unknown fragment key only logs a warning.
     */
    override fun g(result: Any?) {
        val activityResult = result as androidx.activity.result.a_2
        val manager = data as FragmentManager
        val pending = manager.D.pollLast() as D_2?
        if (pending == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        // pending.i is the key looked up through manager.c.e, and pending.j goes back to
        // fragment.y together with the result's i and j.
        val who = pending.i
        val requestCode = pending.j
        val fragment = manager.c.e(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
        } else {
            fragment.y(requestCode, activityResult.i, activityResult.j)
        }
    }

    /**
     * getPosition, setEnabled and setPosition forward straight to the LogoSettings held in data.
     */
    override fun getPosition(): Int {
        val settings = data as LogoSettings
        return settings.getPosition()
    }

    /**
     * Delivers the stored LocationResult, which may be null, to the listener passed in.
     */
    override fun h(result: Any?) {
        (result as com.google.android.gms.location.i_2).onLocationResult(data as LocationResult?)
    }

    /**
     * Reports the opened menu under the fixed id 108 when a window callback is set, and returns
     * true whether or not one exists.
     */
    override fun i(menu: MenuBuilder): Boolean {
        val context = data as y_2
        context.t.callback?.onMenuOpened(108, menu)
        return true
    }

    /**
     * j, l and r ignore their argument and only cast data to TaskFactory, which throws when data
     * is null or of another type.
     */
    override fun j(action: Any?) {
        val result = action as N0.a_2?
        data as TaskFactory
    }

    /**
     * Transcodes the incoming encoded image with the transcoder the resolver returns for
     * contract.j and factory.c, then passes the result to the factory's consumer. Producer events
     * are reported at start, on success and on failure. A null contract is passed straight through
     * as a null result with the status unchanged.
     */
    override fun k(contract: C1.g?, responseCode: Int) {
        var status = responseCode
        val factory = data as V_2
        val consumer = factory.b
        var extraMap: e_2? = null
        if (contract != null) {
            val resolver = factory.d
            contract.M()
            val transcoder: J1.a_2 = resolver.createImageTranscoder(contract.j, factory.c)
            val producerContext = factory.e
            val baseContext = producerContext as com.facebook.imagepipeline.producers.d_2
            baseContext.c.c(producerContext, "ResizeAndRotateProducer")
            val imageRequest = baseContext.a
            val pool = factory.h.b.j as E1.s_2
            // The output buffer is always closed in the outer finally, whether transcoding
            // succeeds or throws.
            val encodedBuffer = E1.u_2(pool, pool.r[0])
            try {
                try {
                    val rotationOptions = imageRequest.i
                    val resizeOptions = imageRequest.h
                    contract.M()
                    val outMetadata = transcoder.a(contract, encodedBuffer, rotationOptions, resizeOptions, contract.r)
                    val resultCode = outMetadata.j
                    // Result code 2 is turned into an exception so it follows the shared error
                    // path below.
                    if (resultCode == 2) {
                        throw RuntimeException("Error while transcoding the image")
                    }
                    extraMap = factory.m(contract, imageRequest.h, outMetadata, transcoder.identifier)
                    val source = W0.b_2.J(encodedBuffer.e())
                    try {
                        val decodedImage = C1.g(source)
                        decodedImage.j = s1.b_2.a
                        // The decoded image and the source reference are released in nested
                        // finally blocks, innermost first, after the consumer call returns.
                        try {
                            decodedImage.I()
                            baseContext.c.i(producerContext, "ResizeAndRotateProducer", extraMap)
                            // Any result code other than 1 adds bit 0x10 to the status; status 1
                            // with result code 0 becomes 17.
                            if (resultCode != 1) {
                                status = status or 0x10
                            }
                            consumer.g(status, decodedImage)
                        } finally {
                            decodedImage.close()
                        }
                    } finally {
                        W0.b_2.r(source)
                    }
                } catch (error: Exception) {
                    baseContext.c.k(producerContext, "ResizeAndRotateProducer", error, extraMap)
                    // The error reaches the consumer only when c_2.a accepts the status; otherwise
                    // it is only reported to the producer listener.
                    if (com.facebook.imagepipeline.producers.c_2.a(status)) {
                        consumer.e(error)
                    }
                }
            } finally {
                encodedBuffer.close()
            }
        } else {
            consumer.g(status, null)
        }
    }

    override fun l(result: Any?) {
        val boundaryResult = result as N0.a_2?
        data as TaskFactory
    }

    override fun m(top: Float, bottom: Float) {
        val settings = data as LogoSettings
        settings.setMarginTop(top)
        settings.setMarginBottom(bottom)
    }

    /**
     * n, q and s ignore their arguments.
     */
    override fun n(state: Int) = Unit
    override fun o(
        contents: CharSequence,
        start: Int,
        end: Int,
        spanned: androidx.emoji2.text.v_2
    ): Boolean {
        // When the text between start and end equals data, the low two bits of c are kept and the
        // rest replaced with 4, so c = 9 becomes 5, and the method returns false. A null data
        // never matches, so the method returns true.
        if (TextUtils.equals(contents.subSequence(start, end), data as String?)) {
            spanned.c = (spanned.c and 3) or 4
            return false
        }
        return true
    }

    /**
     * Rejects the Promise stored as the holder's target with the failure unchanged.
     */
    override fun onFailure(throwable: Exception) {
        val holder = data as DelegateHolder
        (holder.target as Promise).reject(throwable)
    }

    /**
     * A result that is not a LocationUpdate fails the cast before the holder is called.
     */
    override fun onSuccess(result: Any?) {
        val holder = data as DelegateHolder
        val update = result as app.locationengine.LocationUpdate
        holder.onSuccess(update)
    }

    /**
     * Serializes each q_2 with a(true) into one Set-Cookie list and stores it through the
     * CookieHandler. An IOException is logged as in f() and not rethrown.
     */
    override fun p(url: A_2, list: List<*>) {
        val cookies = ArrayList<String>()
        for (cookie in list) {
            cookies.add((cookie as q_2).a(true))
        }
        val headerMap = mapOf("Set-Cookie" to cookies)
        try {
            val handler = data as CookieHandler
            handler.put(url.g(), headerMap)
        } catch (error: IOException) {
            val builder = StringBuilder("Saving cookies failed for ")
            var redacted: A_2? = null
            val urlBuilder: i4.y_2? = try {
                i4.y_2(1).also { it.f(url, "/...") }
            } catch (ignored: IllegalArgumentException) {
                null
            }
            if (urlBuilder != null) {
                redacted = urlBuilder.b()
            }
            val message = builder.append(redacted!!).toString()
            B6.o_2.i(message, 5, error)
        }
    }

    override fun q(result: Int) = Unit
    override fun r(action: Any?) {
        val request = action as N0.a_2?
        data as TaskFactory
    }

    override fun s(position: Int, offset: Float) = Unit
    override fun setEnabled(enabled: Boolean) {
        val settings = data as LogoSettings
        settings.setEnabled(enabled)
    }

    override fun setPosition(position: Int) {
        val settings = data as LogoSettings
        settings.setPosition(position)
    }

    /**
     * Lets the callback fill a fresh map before resolving the stored Promise with it; if the
     * callback throws, the promise is left unresolved.
     */
    override fun t(callback: Function1<*, *>) {
        val nativeMap = WritableNativeMap()
        @Suppress("UNCHECKED_CAST")
        val block = callback as Function1<WritableNativeMap, Any?>
        block.invoke(nativeMap)
        val promise = data as Promise
        promise.resolve(nativeMap)
    }

    fun logState(state: String) {
        LogUtil.p("BridgelessReact", state)
    }

    /**
     * Picks a reader from the content type or from the key's extension with any query string
     * dropped: zip types or .lottie go through ZipInputStream, gzip types or .tgs through
     * GZIPInputStream, and anything else is read as JSON. A key ending in .tgs?x=1 still counts as
     * .tgs. With a cacheKey, the stream is first written out by cache.S and parsed from that file;
     * without one it is parsed directly with a null key.
     */
    @Throws(IOException::class)
    fun parseComposition(context: Context, key: String, inputStream: InputStream,
                         contentType: String?, cacheKey: String?
    ): w0.C_2 {
        val cache = data as c_2
        val fileExtension: b_2
        val composition: w0.C_2
        // A null content type counts as JSON, so only the key's extension can then select zip or
        // gzip.
        val mime = contentType ?: "application/json"
        if (mime.contains("application/zip") ||
            mime.contains("application/x-zip") ||
            mime.contains("application/x-zip-compressed") ||
            key.split("\\?".toRegex())[0].endsWith(".lottie")
        ) {
            I0.b_2.a()
            fileExtension = b_2.ZIP
            composition = if (cacheKey != null) {
                val cacheFile = cache.S(key, inputStream, fileExtension)
                w0.n_2.f(context, ZipInputStream(FileInputStream(cacheFile)), key)
            } else {
                w0.n_2.f(context, ZipInputStream(inputStream), null)
            }
        } else if (mime.contains("application/gzip") ||
            mime.contains("application/x-gzip") ||
            key.split("\\?".toRegex())[0].endsWith(".tgs")
        ) {
            I0.b_2.a()
            fileExtension = b_2.GZIP
            composition = if (cacheKey != null) {
                val cacheFile = cache.S(key, inputStream, fileExtension)
                w0.n_2.c(GZIPInputStream(FileInputStream(cacheFile)), key)
            } else {
                w0.n_2.c(GZIPInputStream(inputStream), null)
            }
        } else {
            I0.b_2.a()
            fileExtension = b_2.JSON
            composition = if (cacheKey != null) {
                val cacheFile = cache.S(key, inputStream, fileExtension)
                w0.n_2.c(FileInputStream(cacheFile.absolutePath), key)
            } else {
                w0.n_2.c(inputStream, null)
            }
        }
        // The cache file is promoted only after a parse with a cacheKey produces a non-null a, by
        // renaming it without ".temp". A failed rename is only logged, and the composition is
        // still returned.
        if (cacheKey != null && composition.a != null) {
            val cacheName = c_2.C(key, fileExtension, true)
            val rawCacheFile = File(cache.J(), cacheName)
            val targetFile = File(rawCacheFile.absolutePath.replace(".temp", ""))
            val success = rawCacheFile.renameTo(targetFile)
            targetFile.toString()
            I0.b_2.a()
            if (!success) {
                I0.b_2.b("Unable to rename cache file ${rawCacheFile.absolutePath} to ${targetFile.absolutePath}.")
            }
        }
        return composition
    }

    /**
     * Hides the soft keyboard for the window the held view is attached to; a null data returns
     * early.
     */
    fun hideKeyboard() {
        val anchor = data as View? ?: return
        val context = anchor.context
        val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(anchor.windowToken, 0)
    }

}
