/*
 * Collects top-level helpers that the rest of the program calls directly: stream and socket
 * wrappers built on H6 types, conversions between GeoJSON or React Native maps and native values,
 * listener-registration builders, a lenient date-text parser, a channel-draining loop, and Android
 * theme, window and insets setup. Most functions read only their arguments; the two top-level
 * variables and the image pipeline lookup are the shared state. Some helpers feed others: parse
 * scans tokens with indexOfDelimiter, createCameraOptions scales padding through getScaledPadding,
 * and resolveThemeInterpolator relies on matchesFunction and parseControlPoint.
 */
package app.utils

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Path
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator

import androidx.core.view.M_2
import androidx.emoji2.text.f_2

import app.camera.CameraSettings
import app.insets.TraceLog
import app.react.text.InsetsListener
import app.tag.GeoJsonUtils
import app.tag.LatLng

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.uimanager.I_2
import com.facebook.react.uimanager.P_2
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point

import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.regex.Matcher
import java.util.regex.Pattern

import v3.i_2

import w3.v_2

import x1.j_2

var pipelineFactory: PipelineFactory? = null

/**
 * Marked volatile so a value written on one thread is seen by reads on any other thread without
 * extra locking.
 */
@Volatile
var initialized = false

/**
 * Wraps out together with a fresh H6.F_2, passing 1 as the middle argument; sink reuses this same
 * path.
 */
fun outputSink(out: OutputStream): H6.c_2 {
  // reading the logger keeps its class initialized first
  H6.t_2.a
  return H6.c_2(out, 1, H6.F_2())
}

/**
 * One H6.C_2 built from the socket is shared by both wrappers: the inner one writes to the
 * socket's output stream, and the outer one combines that same object with the inner wrapper, with
 * 0 as the middle argument.
 */
fun socketSink(socket: Socket): H6.c_2 {
  H6.t_2.a
  val timeout = H6.C_2(0, socket)
  val outputStream = socket.getOutputStream()
  val sink = H6.c_2(outputStream, 1, timeout)
  return H6.c_2(timeout, 0, sink)
}

/**
 * Opening a FileOutputStream on file creates it or truncates its existing contents before anything
 * is written; the stream is then handed to outputSink.
 */
fun sink(file: File): H6.c_2 {
  H6.t_2.a
  return outputSink(FileOutputStream(file))
}

/**
 * Pairs the stream with a new H6.F_2, mirroring outputSink for the reading direction.
 */
fun source(inputStream: InputStream): H6.d_2 {
  H6.t_2.a
  return H6.d_2(inputStream, H6.F_2())
}

/**
 * Mirrors socketSink: a single H6.C_2 made from the socket is used by the inner wrapper around the
 * socket's input stream and again by the outer wrapper.
 */
fun socketSource(socket: Socket): H6.d_2 {
  H6.t_2.a
  val timeout = H6.C_2(0, socket)
  val inputStream = socket.getInputStream()
  val source = H6.d_2(inputStream, timeout)
  return H6.d_2(timeout, source)
}

/**
 * Pushes longitude before latitude, matching GeoJSON coordinate order, so the JavaScript side
 * receives [lon, lat].
 */
fun pointToArray(point: Point): WritableNativeArray {
  val nativeArray = WritableNativeArray()
  nativeArray.pushDouble(point.longitude())
  nativeArray.pushDouble(point.latitude())
  return nativeArray
}

/**
 * A non-null transform always wins; otherwise the element's runtime type picks the append
 * overload.
 */
fun <T> StringBuilder.appendElement(element: T, transform: ((T) -> CharSequence)?) {
  if (transform != null) {
    append(transform.invoke(element))
  } else if (element == null || element is CharSequence) {
    append(element as CharSequence?)
  } else if (element is Char) {
    append(element)
  } else {
    append(element.toString())
  }
}

fun bufferSink(sink: H6.B_2): H6.w_2 = H6.w_2(sink)

// Similar to bufferSink the bufferSource function here
// wraps the given source with a buffer and returns it
fun bufferSource(source: H6.D_2): H6.x_2 = H6.x_2(source)

/**
 * A null receiver does nothing. With no pending exception a failure from close propagates to the
 * caller; with one, the close failure is caught and handed to I_2.d with e, so nothing propagates
 * from here unless that call throws.
 */
fun Closeable?.closeSuppressed(e: Throwable?) {
  when {
    this == null -> {
    }
    e == null -> close()
    else ->
      try {
        close()
      } catch (closeException: Throwable) {
        // keep the close failure as suppressed on the active exception
        I_2.d(e, closeException)
      }
  }
}

/**
 * Wraps [listener] together with its [type] and [executor].
 *
 * @param listener registered listener, must be non-null
 * @param type type of registration
 * @param executor executor the listener runs on, must be non-null
 * @return listener registration
 */
fun createListenerRegistration(
  listener: Any?,
  type: String?,
  executor: Executor?
): f_2 {
  v_2.g("Listener must not be null", listener)
  v_2.g("Executor must not be null", executor)
  return f_2(listener, type, executor)
}

/**
 * Wraps [listener] together with its [type].
 *
 * @param type type of registration, must not be empty
 * @param listener registered listener, must be non-null
 * @return listener registration
 */
fun createTypedListenerRegistration(type: String?, listener: Any?): i_2 {
  v_2.g("Listener must not be null", listener)
  // TextUtils.isEmpty treats a null type the same as an empty string, so both are rejected with
  // IllegalArgumentException.
  if (TextUtils.isEmpty(type)) {
    throw IllegalArgumentException("Listener type must not be empty")
  }
  return i_2(type, listener)
}

/**
 * Creates a pool pre-filled with one 16 KiB buffer per slot.
 */
fun createBufferPool(poolFactory: E1.x_2): N.c_2 {
  // The slot count comes from poolFactory.a.c.d; a value of zero or less runs no iterations and
  // returns an unfilled pool.
  val maxChunks = poolFactory.a.c.d
  val bufferPool = N.d_2(maxChunks)
  for (i in 0..<maxChunks) {
    V0.a_2.a
    // ByteBuffer.allocate gives a heap buffer with position 0 and limit 16384, so each slot starts
    // ready for writing.
    bufferPool.a(ByteBuffer.allocate(16384))
  }
  return bufferPool
}

/**
 * Returns the first index in [startInd, endInd) holding a date character, or with [modifiers]
 * set a delimiter; returns [endInd] when there is none.
 */
fun indexOfDelimiter(
  input: String,
  startInd: Int,
  endInd: Int,
  modifiers: Boolean
): Int {
  // The end bound is exclusive. Example: for "Wed, 09" from 0 with modifiers false, W is a date
  // character and 0 is returned; from 1 with modifiers true, e and d are skipped and the comma at
  // 3 is returned.
  for (i in startInd until endInd) {
    val c = input[i]
    // Control characters other than tab, and every character from DEL upward, count as date
    // characters alongside digits, ASCII letters and the colon, so only tab, space and the
    // remaining ASCII punctuation act as delimiters.
    val dateCharacter = (c < ' ' && c != '\t') || c >= '\u007f' ||
      c in '0'..'9' || c in 'a'..'z' || c in 'A'..'Z' || c == ':'
    // With modifiers false this stops at the first date character; with true it stops at the first
    // delimiter, which lets parse find where a token starts and where it ends.
    if (dateCharacter == !modifiers) {
      return i
    }
  }
  return endInd
}

/** Emits every element received from [channel] to [consumer]; cancels the channel afterwards when [abruptCanceling] is set. */
suspend fun pumpChannel(
  consumer: m6.c_2,
  channel: l6.n_2,
  abruptCanceling: Boolean
) {
  // Holds the failure raised by the loop so the finally block can choose how to cancel the
  // channel.
  var originalError: Throwable? = null
  try {
    val iterator = l6.b_2(channel.l)
    // Each pass asks iterator.b() whether to continue; a false result ends the loop without error.
    while (iterator.b()) {
      val element = iterator.i
      // Finding the p marker here means the slot was read without a preceding check, so the loop
      // fails instead of emitting the marker as data.
      if (element === l6.e_2.p) {
        throw IllegalStateException("`hasNext()` has not been invoked")
      }
      // Resetting the slot to the marker after each read means one stored element is emitted only
      // once.
      iterator.i = l6.e_2.p
      // The l marker signals closure: the cause from iterator.k.m() is thrown when present,
      // otherwise a new l6.l_2 carrying the text Channel was closed.
      if (element === l6.e_2.l) {
        val closeCause = iterator.k.m()
        val closedException = closeCause ?: l6.l_2("Channel was closed")
        o6.u_2.a
        throw closedException
      }
      consumer.a(element)
    }
  } catch (e: Throwable) {
    originalError = e
    throw e
  } finally {
    // Cancelling runs whether the loop finished or threw: a normal end passes null, a
    // CancellationException failure is passed as is, and any other failure is wrapped in a new
    // CancellationException whose cause is the original error.
    if (abruptCanceling) {
      if (originalError == null) {
        channel.e(null)
      } else {
        val ex = originalError as? CancellationException
          ?: CancellationException(
            "Channel was consumed, consumer had failed"
          ).apply { initCause(originalError) }
        channel.e(ex)
      }
    }
  }
}

/**
 * Defaults are written first, mode 2 and a 2000 duration, so keys present in options override them
 * and absent keys keep them.
 */
fun createCameraOptions(context: Context, options: ReadableMap): CameraSettings {
  val cameraOptions = CameraSettings()
  cameraOptions.mode = 2
  cameraOptions.duration = 2000
  if (options.hasKey("pitch"))
    cameraOptions.pitch = options.getDouble("pitch")
  if (options.hasKey("heading"))
    cameraOptions.heading = options.getDouble("heading")
  if (options.hasKey("centerCoordinate")) {
    // centerCoordinate holds GeoJSON Feature text whose geometry is cast to Point; LatLng is built
    // latitude first, reversing GeoJSON's longitude-first order. A null feature or geometry ends
    // in a NullPointerException from the !! below.
    val feature = Feature.fromJson(options.getString("centerCoordinate")!!)
    val point = if (feature == null) null else feature.geometry() as Point?
    cameraOptions.center = LatLng(point!!.latitude(), point.longitude())
  }
  if (options.hasKey("zoom"))
    cameraOptions.zoom = options.getDouble("zoom")
  if (options.hasKey("duration"))
    cameraOptions.duration = options.getInt("duration")
  // Padding values are multiplied by the display density; keys absent from options leave the
  // matching padding null.
  val metrics = context.getResources().getDisplayMetrics()
  val paddingTop = getScaledPadding(options, metrics.density, "paddingTop")
  val paddingRight = getScaledPadding(options, metrics.density, "paddingRight")
  val paddingBottom = getScaledPadding(options, metrics.density, "paddingBottom")
  val paddingLeft = getScaledPadding(options, metrics.density, "paddingLeft")
  if (options.hasKey("bounds")) {
    cameraOptions.bounds = GeoJsonUtils.toLatLngBounds(FeatureCollection.fromJson(options.getString("bounds")!!)!!)
    cameraOptions.paddingLeft = paddingLeft
    cameraOptions.paddingRight = paddingRight
    cameraOptions.paddingTop = paddingTop
    cameraOptions.paddingBottom = paddingBottom
  } else {
    cameraOptions.paddingLeft = paddingLeft
    cameraOptions.paddingRight = paddingRight
    cameraOptions.paddingTop = paddingTop
    cameraOptions.paddingBottom = paddingBottom
  }
  if (options.hasKey("mode")) {
    // Only 1, 3, 4 and 5 are kept as given; any other number sets mode 2.
    when(options.getInt("mode")) {
      1 ->
        cameraOptions.mode = 1
      3 ->
        cameraOptions.mode = 3
      4 ->
        cameraOptions.mode = 4
      5 ->
        cameraOptions.mode = 5
      else ->
        cameraOptions.mode = 2
    }
  }
  // callback is cleared right before returning, so the returned settings never carry a callback.
  cameraOptions.callback = null
  return cameraOptions
}

/**
 * Example: paddingTop 10 at density 2.75 gives 27.5, and toInt truncates toward zero to 27.
 * Returns null when the key is absent.
 */
fun getScaledPadding(options: ReadableMap, scale: Float, key: String): Int? {
  if (options.hasKey(key)) {
    return (options.getInt(key) * scale).toInt()
  }
  return null
}

fun getImagePipeline(): x1.g {
  val factory = j_2.o
  S0.j_2.d("ImagePipelineFactory was not initialized!", factory)
  return factory.e()
}

fun parseControlPoint(index: Int, controlPointsRaw: Array<String>): Float {
  // String.toFloat throws NumberFormatException on non-numeric text but tolerates surrounding
  // spaces, so lists like 0.4, 0 parse; values outside 0 through 1 inclusive fail require with
  // IllegalArgumentException.
  val value = controlPointsRaw[index].toFloat()
  require(value >= 0.0F && value <= 1.0F) { "Motion easing control point value must be between 0 and 1; instead got: ${value}" }
  return value
}

// Walks up the parents of the view until one is a P_2; null when a view without parent is reached first
fun findAncestor(view: View): P_2? {
  var currentView = view
  // A view that already is a P_2 is returned itself without looking at any parent.
  while (currentView !is P_2) {
    val parent = currentView.parent ?: return null
    TraceLog.d(parent is View)
    currentView = parent as View
  }
  return currentView
}

fun getViewLocationInWindow(view: View): android.graphics.Point {
  val nativePoint = IntArray(2)
  view.getLocationInWindow(nativePoint)
  val frame = Rect()
  view.getWindowVisibleDisplayFrame(frame)
  // Makes the coordinates relative to the visible display frame: a view at (0, 300) in a window
  // whose visible frame starts at top 80 yields (0, 220).
  nativePoint[0] = nativePoint[0] - frame.left
  nativePoint[1] = nativePoint[1] - frame.top
  return android.graphics.Point(nativePoint[0], nativePoint[1])
}

// Caches the intercepted continuation on the continuation itself
fun P5.d_2.intercepted(): P5.d_2 {
  // Anything that is not an R5.c_2 is returned unchanged and nothing is cached for it.
  val impl = this as? R5.c_2 ?: return this
  val cached = impl.k
  if (cached != null) {
    return cached
  }
  // The element looked up with P5.e_2.i from impl.f() decides the result; when it is absent impl
  // itself becomes the result.
  val interceptor = impl.f().r(P5.e_2.i) as P5.f_2?
  val result: P5.d_2 = if (interceptor != null) o6.g(interceptor as j6.s_2, impl) else impl
  // The result is stored even when it is impl itself, so later calls return at the check above
  // without repeating the lookup.
  impl.k = result
  return result
}

fun isSockNameFailure(e: AssertionError): Boolean {
  H6.t_2.a
  // Both conditions are required: a cause must be present and the message must contain the text; a
  // null message yields false.
  return e.cause != null && (e.message?.contains("getsockname failed") ?: false)
}

/**
 * Example: with functionName path, path(M0,0) and path() match, but path and path(x) y do not.
 */
fun matchesFunction(value: String, functionName: String): Boolean {
  return value.startsWith("${functionName}(") && value.endsWith(")")
}

/**
 * True when the value compares equal to NaN.
 */
val Float.isNaN: Boolean
  get() {
    return this.compareTo(Float.NaN) == 0
  }

/**
 * Builds the same L5.h that createLazy returns for ordinal 0.
 */
fun unsafeLazy(initializer: Z5.a_2): L5.h =
  L5.h(initializer)

// Picks the lazy implementation by the mode's ordinal
fun createLazy(mode: L5.b_2, initializer: Z5.a_2): Lazy<*> {
  // Ordinals 1 and 2 both store the initializer in i and the L5.j_2.a value in j; only the created
  // class differs. Any ordinal above 2 throws B4.b_2.
  val uninitialized = L5.j_2.a
  return when (mode.ordinal) {
    0 -> L5.h(initializer)
    1 -> {
      val lazy = L5.g()
      lazy.i = initializer
      lazy.j = uninitialized
      lazy
    }
    2 -> {
      val lazy = L5.l_2()
      lazy.i = initializer
      lazy.j = uninitialized
      lazy
    }
    else -> throw B4.b_2()
  }
}

/**
 * Scans value up to the exclusive index limit as alternating tokens and delimiters, assigning each
 * token to the first still-unset field whose pattern matches it; unmatched tokens are ignored, and
 * a token matching an already-set field is tried against the remaining patterns.
 */
fun parse(limit: Int, value: String): Long {
  // Skips leading delimiters so pos starts at the first date character, or equals limit when there
  // is none.
  var pos = indexOfDelimiter(value, 0, limit, false)

  val matcher: Matcher = s6.q_2.m.matcher(value)
  var hour = -1
  var minute = -1
  var second = -1
  var dayOfMonth = -1
  var month = -1
  var year = -1
  while (pos < limit) {
    // end is the first delimiter after pos, so the matcher region covers exactly one token;
    // starting at pos + 1 is fine because pos is a date character.
    val end = indexOfDelimiter(value, pos + 1, limit, true)
    matcher.region(pos, end)

    if (hour == -1 && matcher.usePattern(s6.q_2.m).matches()) {
      hour = matcher.group(1)!!.toInt()
      minute = matcher.group(2)!!.toInt()
      second = matcher.group(3)!!.toInt()
    } else if (dayOfMonth == -1 && matcher.usePattern(s6.q_2.l).matches()) // Pattern found the day-of-month. Parse it.
      dayOfMonth = matcher.group(1)!!.toInt()
    else if (month == -1 && matcher.usePattern(s6.q_2.k).matches()) {
      // The month number is derived from where the lowercased name first occurs in the month
      // pattern's own source text, divided by four, so it depends on how that text is laid out.
      val monthString = matcher.group(1)!!

      // Parse the month into a 1-based month number.
      month = s6.q_2.k.pattern().indexOf(monthString.lowercase(Locale.US)) / 4
    } else if (year == -1 && matcher.usePattern(s6.q_2.j).matches()) // Pattern found the year. Parse it.
      year = matcher.group(1)!!.toInt()

    // Jumps past the delimiter at end to the next date character; reaching limit ends the loop.
    pos = indexOfDelimiter(value, end + 1, limit, false)
  }

  // Convert two-digit years into four-digit years. 99 becomes 1999, 15 becomes 2015.
  if (year in 70..99) year += 1900
  if (year in 0..69) year += 2000

  // Each require throws IllegalArgumentException, so a missing hour, minute, second or day, an
  // unknown month or a year before 1601 rejects the whole value; a year still at -1 fails here
  // because the two-digit fix-ups skip negative values.
  require(year >= 1601)
  require(month != -1)
  require(dayOfMonth in 1..31)
  require(hour in 0..23)
  require(minute in 0..59)
  require(second in 0..59)

  return GregorianCalendar(t6.b_2.e).run {
    // With lenient mode off, a combination the calendar rejects, such as day 31 in a 30-day month,
    // makes reading timeInMillis throw IllegalArgumentException instead of rolling over; month - 1
    // is needed because Calendar months are zero-based.
    isLenient = false
    set(year, month - 1, dayOfMonth, hour, minute, second)
    set(Calendar.MILLISECOND, 0)
    timeInMillis
  }
}

/**
 * Resolves [attributeResId] in the theme of [context] to an integer, or returns [defaultValue].
 */
fun resolveInteger(context: Context, attributeResId: Int, defaultValue: Int): Int {
  val value = I1.a_2.O(context, attributeResId)
  // Only TYPE_INT_DEC data counts; a missing value or any other type, including TYPE_INT_HEX,
  // yields defaultValue.
  if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
    return value.data
  }
  return defaultValue
}

/**
 * Resolves a motion easing theme attribute written as an interpolator resource,
 * as `cubic-bezier(x1,y1,x2,y2)` or as `path(...)`.
 */
fun resolveThemeInterpolator(
  context: Context,
  attributeResId: Int,
  defaultInterpolator: TimeInterpolator
): TimeInterpolator {
  val value = TypedValue()
  // resolveAttribute follows references because resolveRefs is true; an attribute the theme does
  // not define returns defaultInterpolator.
  if (!context.getTheme().resolveAttribute(attributeResId, value, true)) {
    return defaultInterpolator
  }
  if (value.type != TypedValue.TYPE_STRING) {
    throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
  }
  val easing = java.lang.String.valueOf(value.string)
  if (!matchesFunction(easing, "cubic-bezier") && !matchesFunction(easing, "path")) {
    // Text that is neither cubic-bezier(...) nor path(...) is treated as a resource reference and
    // loaded by its resourceId.
    return AnimationUtils.loadInterpolator(context, value.resourceId)
  }
  if (matchesFunction(easing, "cubic-bezier")) {
    // 13 is the length of cubic-bezier( so the substring keeps only the arguments. Example:
    // cubic-bezier(0.4,0,0.2,1) gives 0.4,0,0.2,1, which splits into four control points.
    val controlPoints = Pattern.compile(",").split(easing.substring(13, easing.length - 1))
    if (controlPoints.size != 4) {
      throw IllegalArgumentException(
        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
          + controlPoints.size
      )
    }
    val controlX1 = parseControlPoint(0, controlPoints)
    val controlY1 = parseControlPoint(1, controlPoints)
    val controlX2 = parseControlPoint(2, controlPoints)
    val controlY2 = parseControlPoint(3, controlPoints)
    return PathInterpolator(controlX1, controlY1, controlX2, controlY2)
  }
  if (!matchesFunction(easing, "path")) {
    throw IllegalArgumentException("Invalid motion easing type: $easing")
  }
  // 5 is the length of path( so only the path data between the parentheses remains.
  val pathData = easing.substring(5, easing.length - 1)
  val path = Path()
  val nodes = a.a_2.h(pathData)
  try {
    // Parsing failures are rethrown with the offending path data in the message and the original
    // exception as cause.
    F.e_2.b(nodes, path)
  } catch (e: RuntimeException) {
    throw RuntimeException("Error in parsing $pathData", e)
  }
  return PathInterpolator(path)
}

fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
  // API 35 and later, and API 30 to 34, each go through their own G.c_2 call; only older releases
  // fall back to the system UI flags below.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
    G.c_2.e(window, decorFitsSystemWindows)
  } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    G.c_2.d(window, decorFitsSystemWindows)
  } else {
    // Below API 30 the three layout flags are cleared when the decor should fit the system
    // windows, or added when it should not; all other visibility bits keep their current values.
    val visibility = window.decorView.systemUiVisibility
    window.decorView.systemUiVisibility = if (decorFitsSystemWindows) {
      visibility and (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
    } else {
      visibility or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
  }
}

/**
 * Installs an [InsetsListener] on [view] when [M_2.e] returns null for it
 * and the view carries at least one of the tags checked below.
 */
fun setupWindowInsets(basePadding: Int,
                      view: View,
                      relativePadding: Boolean) {
  // A non-null result from M_2.e(view) ends the call without touching the view.
  if (M_2.e(view) != null) {
    return
  }
  // Any single tag among these seven is enough to install the listener, which receives basePadding
  // and relativePadding unchanged.
  if (
    view.getTag(2131230776) == null &&
    view.getTag(2131230777) == null &&
    view.getTag(2131230736) == null &&
    view.getTag(2131231150) == null &&
    view.getTag(2131230738) == null &&
    view.getTag(2131230773) == null &&
    view.getTag(2131231171) == null) {
    return
  } else {
    M_2.o(
      view,
      InsetsListener(basePadding, view, relativePadding)
    )
  }
}
