/*
 * Static helpers for screen navigation code find which Screen in a nested tree supplies an
 * orientation, status bar or navigation bar setting, and apply it to the activity window. Status
 * bar changes are posted to the UI thread. Lookups check nested child containers' top screens
 * first, then the screen itself, then its ancestor views. applyWindowTraits is the entry point,
 * and it gates each trait behind a mutable flag. The remaining helpers cover length unit
 * conversion, image size checks, matrix packing, measure specs, resource shutdown, key quoting and
 * fragment manager lookup.
 */
package app.screens.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.view.allViews
import androidx.core.view.w0_2
import androidx.core.view.x0
import androidx.core.view.y0_2
import androidx.core.view.z0_2
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.s_2
import app.activity.ScreenActivity
import app.drawable.ResourceDrawables
import app.fragments.FragmentHost
import app.image.ImageInfo
import app.insets.InsetsController
import app.layout.MeasureMode
import app.payload.Payload
import app.resource.ResourceHandle
import app.screens.FragmentWrapper
import app.screens.Screen
import app.screens.ScreenConfig
import app.screens.ScreenContainer
import app.screens.ScreenFragment
import app.sizing.MinimumImageSize
import app.statusbar.StatusBarHiddenTask
import app.statusbar.StatusBarStyleTask
import app.tasks.ExceptionFactory
import app.view.DecorViewHandle
import app.viewtag.ViewTagHolder
import app.window.ModernActivityHelper
import P1.C_2
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.uimanager.I_2
import com.horcrux.svg.SVGLength
import com.horcrux.svg.SVGLength.UnitType
import java.lang.reflect.Field
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply the three abstract members, while every helper in the companion is static
 * through JvmStatic or JvmField and needs no instance.
 */
abstract class ScreenUtils {

    companion object {
        @JvmField
        var cachedClass: Class<*>? = null

        @JvmField
        var cachedFlag = false

        @JvmField
        var cachedField: Field? = null

        @JvmField
        var cachedFlagTwo = false

        @JvmField
        var cachedFieldTwo: Field? = null

        @JvmField
        var cachedFlagThree = false

        @JvmField
        var cachedFieldThree: Field? = null

        @JvmField
        var cachedFlagFour = false

        @JvmField
        var cachedBoolean: Boolean? = null

        @JvmField
        var appContext: Context? = null

        @JvmStatic
        fun setStatusBarStyle(screen: Screen, activity: Activity?, context: ReactContext?) {
            // Nothing is queued unless both an activity and a React context exist. The style comes
            // from the nearest screen that sets one, or "light" when none does.
            if (activity == null || context == null) return
            val screenWithStyle: Screen? = findScreenWithConfig(screen, ScreenConfig.STYLE)
            val statusBarStyle = screenWithStyle?.statusBarStyle ?: "light"
            UiThreadUtil.runOnUiThread(
                StatusBarStyleTask(
                    activity,
                    statusBarStyle,
                    1
                )
            )
        }

        /**
         * Read only by applyWindowTraits; while a flag is false, the matching window trait is left
         * untouched.
         */
        @JvmField
        var orientationLocked = false

        @JvmField
        var styleEnabled = false

        @JvmField
        var navigationBarEnabled = false

        /**
         * toIndex equal to size is allowed, as for an exclusive end bound, and negative values are
         * not checked.
         */
        @JvmStatic
        fun checkRange(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").")
            }
        }

        /**
         * Both scaled sides must reach the minimum, with a floor of 2048 on each side when no
         * minimum is given. Scaling truncates toward zero, so width 1536 gives 2048 and passes,
         * while 1535 gives 2046 and fails.
         */
        @JvmStatic
        fun isLargeEnough(width: Int, height: Int, minimum: MinimumImageSize?): Boolean {
            return if (minimum != null) {
                width.times(1.3333334f).toInt() >= minimum.minWidth && height.times(1.3333334f)
                    .toInt() >= minimum.minHeight
            } else {
                width.times(1.3333334f).toInt() >= 2048.0f && height.times(1.3333334f)
                    .toInt() >= 2048.0f
            }
        }

        /**
         * A null image is never large enough. For rotation 90 or 270 the stored height is checked
         * as the width and the stored width as the height, so a 2048-wide, 1536-high image rotated
         * 90 is judged as 1536 by 2048.
         */
        @JvmStatic
        fun isImageLargeEnough(image: ImageInfo?, minimum: MinimumImageSize?): Boolean {
            if (image == null) return false
            image.ensureDimensions()
            val rotation = image.rotation
            return if (rotation == 90 || rotation == 270) {
                image.ensureDimensions()
                val height = image.height
                image.ensureDimensions()
                isLargeEnough(height, image.width, minimum)
            } else {
                image.ensureDimensions()
                val width = image.width
                image.ensureDimensions()
                isLargeEnough(width, image.height, minimum)
            }
        }

        @JvmStatic
        fun setStatusBarHidden(screen: Screen, activity: Activity?) {
            // The hidden flag comes from the nearest screen that sets one and defaults to false.
            // The change is posted to the UI thread through a helper built from the window and its
            // decor view.
            if (activity == null) return
            val screenWithStyle: Screen? = findScreenWithConfig(screen, ScreenConfig.HIDDEN)
            val shouldHideStatusBar = screenWithStyle?.statusBarHidden ?: false
            val window = activity.window
            val activityHelper =
                ModernActivityHelper(window, window.decorView)
            UiThreadUtil.runOnUiThread(
                StatusBarHiddenTask(
                    shouldHideStatusBar,
                    activityHelper,
                    6
                )
            )
        }

        @JvmStatic
        fun setNavigationBarHidden(screen: Screen, activity: Activity?) {
            if (activity == null) return
            val window = activity.window
            val screenWithStyle: Screen? = findScreenWithConfig(screen, ScreenConfig.NAVIGATION_BAR_HIDDEN)
            val shouldHideNavigationBar = screenWithStyle?.navigationBarHidden ?: false
            // Both branches pick the same controller by SDK level, newest first. Hiding also calls
            // applyBarsBehavior, while showing only calls showBars with the same argument.
            if (shouldHideNavigationBar) {
                val decorView = window.decorView
                val viewHandle = DecorViewHandle(decorView)
                val sdk = Build.VERSION.SDK_INT
                // Controller implementation depends on the platform version
                val controller: InsetsController = if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    z0_2(window, viewHandle)
                } else if (sdk >= Build.VERSION_CODES.R) {
                    y0_2(window, viewHandle)
                } else if (sdk >= Build.VERSION_CODES.O) {
                    x0(window, viewHandle)
                } else {
                    w0_2(window, viewHandle)
                }
                controller.hideBars(2)
                controller.applyBarsBehavior()
                return
            }
            val decorView = window.decorView
            val viewHandle = DecorViewHandle(decorView)
            val sdk = Build.VERSION.SDK_INT
            val controller: InsetsController = if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                z0_2(window, viewHandle)
            } else if (sdk >= Build.VERSION_CODES.R) {
                y0_2(window, viewHandle)
            } else if (sdk >= Build.VERSION_CODES.O) {
                x0(window, viewHandle)
            } else {
                w0_2(window, viewHandle)
            }
            controller.showBars(2)
        }

        /**
         * Sorts null before any non-null value and treats two nulls, or the same reference, as
         * equal. So (null, 3) gives -1, (3, null) gives 1, and all other pairs defer to compareTo.
         */
        @JvmStatic
        fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
            return if (a === b) {
                0
            } else if (a == null) {
                -1
            } else if (b == null) {
                1
            } else {
                a.compareTo(b)
            }
        }

        /**
         * Blank input or "normal" yields 0. A trailing % gives a share of percentBase without
         * animationScale, so "50%" with base 200 is 100. Otherwise a two-letter unit is stripped
         * and its factor applied before animationScale: "12pt" at scale 1 gives 15, and "2em" with
         * fontScale 16 gives 32.
         */
        @JvmStatic
        fun parseLength(value: String, percentBase: Double, animationScale: Double, fontScale: Double): Double {
            val trimmed = value.trim()
            var endIndex = trimmed.length
            val lastIndex = endIndex - 1
            if (endIndex == 0 || trimmed == "normal") return 0.0
            if (trimmed.codePointAt(lastIndex) == '%'.code) {
                return trimmed.substring(0, lastIndex).toDouble() / 100.0 * percentBase
            }
            var multiplier = 1.0
            val unitStart = endIndex - 2
            if (unitStart > 0) {
                val unit = trimmed.substring(unitStart)
                when (unit) {
                    "pt" -> { multiplier = 1.25; endIndex -= 2 }
                    "pc" -> { multiplier = 15.0; endIndex -= 2 }
                    "mm" -> { multiplier = 3.543307; endIndex -= 2 }
                    "cm" -> { multiplier = 35.43307; endIndex -= 2 }
                    "in" -> { multiplier = 90.0; endIndex -= 2 }
                    "px" -> { multiplier = 1.0; endIndex -= 2 }
                    "em" -> { multiplier = fontScale; endIndex -= 2 }
                }
            }
            val length = trimmed.substring(0, endIndex).toDouble() * multiplier
            return length * animationScale
        }

        @JvmStatic
        fun convertLength(
            length: SVGLength?,
            percentageBase: Double,
            animationScale: Double,
            fontScale: Double
        ): Double {
            // Uses the same factors as parseLength and counts ex as half of fontScale. Null yields
            // 0, percentages skip animationScale, and unlisted units use factor 1. For example, 3
            // cm at scale 2 gives 3 × 35.43307 × 2 ≈ 212.6.
            if (length == null) return 0.0

            val value = length.a.toDouble()
            // Percentages are relative to the base and not scaled
            if (length.b == UnitType.PERCENTAGE) {
                return value / 100.0 * percentageBase + 0.0
            }
            val multiplier = when (length.b) {
                UnitType.NUMBER -> 1.0
                UnitType.EMS -> fontScale
                UnitType.EXS -> fontScale / 2.0
                UnitType.CM -> 35.43307
                UnitType.MM -> 3.543307
                UnitType.IN -> 90.0
                UnitType.PT -> 1.25
                UnitType.PC -> 15.0
                UnitType.PX -> 1.0
                else -> 1.0
            }
            return value * multiplier * animationScale + 0.0
        }

        @JvmStatic
        fun hasScreenConfig(screen: Screen, config: ScreenConfig): Boolean {
            // Each ScreenConfig value checks exactly one screen property, and the result is false
            // only when that property is null.
            when (config) {
                ScreenConfig.ORIENTATION -> {
                    if (screen.screenOrientation == null) return false
                }
                ScreenConfig.STYLE -> {
                    if (screen.statusBarStyle == null) return false
                }
                ScreenConfig.HIDDEN -> {
                    if (screen.statusBarHidden == null) return false
                }
                ScreenConfig.NAVIGATION_BAR_HIDDEN -> {
                    if (screen.navigationBarHidden == null) return false
                }
                ScreenConfig.ANIMATION -> {
                    if (screen.transition == null) return false
                }
            }
            return true
        }

        @JvmStatic
        fun findChildScreenWithConfig(screen: Screen?, config: ScreenConfig): Screen? {
            // Searches depth-first over the child containers in order. Inside a container, a match
            // deeper under its top screen wins over the top screen itself, and the first container
            // that yields a match ends the search. The wrapper is cast to ScreenFragment, so any
            // other FragmentWrapper type throws ClassCastException.
            if (screen != null) {
                val fragmentWrapper: FragmentWrapper? = screen.fragmentWrapper
                if (fragmentWrapper != null) {
                    for (item in (fragmentWrapper as ScreenFragment).childContainers) {
                        val topScreen: Screen? = (item as ScreenContainer).topScreen
                        val childScreenWithConfig: Screen? =
                            findChildScreenWithConfig(topScreen, config)
                        if (childScreenWithConfig != null) return childScreenWithConfig
                        if (topScreen != null && hasScreenConfig(topScreen, config)) {
                            return topScreen
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun findScreenWithConfig(screen: Screen, config: ScreenConfig): Screen? {
            // Descendants take priority, then the screen itself, then ancestors. The upward walk
            // starts at screen.container, climbs view parents, tests only those that are Screen
            // instances, and yields null at the root.
            val childScreenWithConfig: Screen? = findChildScreenWithConfig(screen, config)
            if (childScreenWithConfig != null) return childScreenWithConfig
            if (hasScreenConfig(screen, config)) return screen
            var parent: ViewParent? = screen.container
            while (parent != null) {
                if (parent is Screen && hasScreenConfig(parent, config)) return parent
                parent = parent.parent
            }
            return null
        }

        @JvmStatic
        fun closeQuietly(resource: ResourceHandle, error: Throwable?) {
            // With no pending error, an ExecutorService is shut down and awaited in one-day rounds
            // until it terminates, unless it is the common pool or has already terminated. Types
            // the when does not list throw IllegalArgumentException. With a pending error,
            // anything thrown while closing goes to I_2.d together with the original error instead
            // of propagating.
            if (error == null) {
                when (resource) {
                    is AutoCloseable -> Trace.endSection()
                    is ExecutorService -> {
                        val executor: ExecutorService = resource
                        if (executor === ForkJoinPool.commonPool()) return
                        if (executor.isTerminated) return
                        executor.shutdown()
                        var interrupted = false
                        var terminated = false
                        while (!terminated) {
                            try {
                                terminated =
                                    executor.awaitTermination(1L, TimeUnit.DAYS)
                            } catch (_: InterruptedException) {
                                // The first interrupt triggers shutdownNow, later ones are
                                // absorbed, and waiting continues. The interrupt status is
                                // restored afterwards so the caller still sees it.
                                if (!interrupted) {
                                    executor.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) Thread.currentThread().interrupt()
                    }
                    else -> throw IllegalArgumentException()
                }
            } else {
                try {
                    ExceptionFactory.closeResource(resource)
                } catch (suppressed: Throwable) {
                    I_2.d(error, suppressed)
                }
            }
        }

        @JvmStatic
        fun parseMatrix(data: ReadableArray, matrix: FloatArray, scale: Float): Int {
            // Writes only when data holds exactly six numbers, and otherwise leaves matrix
            // untouched. Callers compare the returned size to tell the cases apart. Input
            // positions 0, 2, 4 fill the first row and 1, 3, 5 the second, with the last column
            // multiplied by scale, so [1,0,0,1,10,20] at scale 2 becomes [1,0,20,0,1,40].
            val size = data.size()
            if (size != 6) return size
            matrix[0] = data.getDouble(0).toFloat()
            matrix[1] = data.getDouble(2).toFloat()
            matrix[2] = data.getDouble(4).toFloat() * scale
            matrix[3] = data.getDouble(1).toFloat()
            matrix[4] = data.getDouble(3).toFloat()
            matrix[5] = data.getDouble(5).toFloat() * scale
            return size
        }

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            return ResourceDrawables.getInstance().loadDrawable(context, resId)
        }

        /**
         * Depends on MeasureMode's declaration order. Ordinal 1 maps to EXACTLY, 2 to AT_MOST, and
         * anything else to UNSPECIFIED with size 0.
         */
        @JvmStatic
        fun makeMeasureSpec(size: Float, mode: MeasureMode): Int {
            // The size is truncated, so 12.9 at ordinal 1 gives EXACTLY 12.
            return when (mode.ordinal) {
                1 -> View.MeasureSpec.makeMeasureSpec(size.toInt(), View.MeasureSpec.EXACTLY)
                2 -> View.MeasureSpec.makeMeasureSpec(size.toInt(), View.MeasureSpec.AT_MOST)
                else -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            }
        }

        @JvmStatic
        fun clearChildTags(view: View) {
            // Visits the view and its descendants, creating and storing an empty ViewTagHolder
            // under the fixed tag key on any view that lacks one.
            for (child in view.allViews) {
                var privateTags =
                    child.getTag(2131231142) as ViewTagHolder?
                if (privateTags == null) {
                    privateTags = ViewTagHolder()
                    child.setTag(2131231142, privateTags)
                }
                val children = privateTags.children
                val lastIndex = children.lastIndex
                // Any registered entry fails the listener cast
                if (-1 < lastIndex) {
                    children[lastIndex]!!.javaClass
                    throw ClassCastException()
                }
            }
        }

        @JvmStatic
        fun isViewPressed(view: View): Boolean {
            return view.isPressed
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // Expects min <= max: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
            return if (value < min) min else if (value > max) max else value
        }

        @JvmStatic
        fun findScreenFragment(fallbackView: ViewGroup): FragmentManager {
            // Climbs until it reaches a C_2 or FragmentHost ancestor, or the topmost parent. A
            // FragmentHost takes precedence and must supply a non-null fragment, and any other
            // stopping point must be C_2.
            var parent: ViewParent = fallbackView
            while (!(parent is C_2 || parent is FragmentHost) && parent.parent != null) {
                parent = parent.parent
            }
            if (parent is FragmentHost) {
                val fragment: s_2? = parent.associatedFragment
                if (fragment == null) {
                    throw IllegalStateException(
                        "[RNScreens] Parent fragment providing view " + parent + " returned nullish fragment"
                    )
                }
                return fragment.o()
            }
            if (parent !is C_2) {
                throw IllegalStateException(
                    "[RNScreens] Expected parent to be a ReactRootView, instead found: " + parent.javaClass.name
                )
            }
            var context: Context = parent.context
            // Unwraps ContextWrapper layers until a ScreenActivity appears or the chain ends in
            // some other context, which is rejected.
            while (context !is ScreenActivity && context is ContextWrapper) {
                context = context.getBaseContext()
            }
            if (context !is ScreenActivity) {
                throw IllegalStateException(
                    "[RNScreens] In order to use react-native-screens components your app's activity need to extend ReactActivity"
                )
            }
            var screenFragment = context.screenFragmentManager()
            // The activity's manager is kept unless screenFragment.c.i() is non-empty. In that
            // case the result of FragmentManager.A(parent).o() replaces it, and an
            // IllegalStateException from that lookup falls back to the activity's manager.
            if (!screenFragment.c.i().isEmpty()) {
                try {
                    screenFragment = FragmentManager.A(parent).o()
                } catch (_: IllegalStateException) {
                }
            }
            return screenFragment
        }

        @JvmStatic
        fun logEvent(screenId: Int, message: String) {
            // The message is built but not written anywhere
            val logMessage = "TabScreen [" + screenId + "] emits event: " + message
        }

        @JvmStatic
        fun appendEncodedKey(sb: StringBuilder, key: String) {
            // Percent-encodes only line feed, carriage return and the double quote, so the key a"b
            // becomes "a%22b" with its quotes; backslashes and all other characters pass through
            // unchanged.
            sb.append('\"')
            val length = key.length
            for (i in 0 until length) {
                when (val c = key[i]) {
                    '\n' -> sb.append("%0A")
                    '\r' -> sb.append("%0D")
                    '\"' -> sb.append("%22")
                    else -> sb.append(c)
                }
            }
            sb.append('\"')
        }

        @JvmStatic
        fun applyWindowTraits(screen: Screen, activity: Activity?, context: ReactContext?) {
            // Orientation needs only an activity and falls back to -1 when no screen sets one. The
            // status bar style and hidden state share styleEnabled, and the navigation bar has its
            // own flag. The setters' own null checks turn a missing activity or context into a
            // no-op.
            if (orientationLocked && activity != null) {
                val screenWithOrientation: Screen? = findScreenWithConfig(screen, ScreenConfig.ORIENTATION)
                val orientation = screenWithOrientation?.screenOrientation ?: -1
                activity.requestedOrientation = orientation
            }
            if (styleEnabled) {
                setStatusBarStyle(screen, activity, context)
                setStatusBarHidden(screen, activity)
            }
            if (navigationBarEnabled) {
                setNavigationBarHidden(screen, activity)
            }
        }
    }

    abstract fun select(items: List<Any?>, name: String): List<Any?>

    abstract fun onError(error: Throwable)

    abstract fun onPayload(payload: Payload)
}
