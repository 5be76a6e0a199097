/*
 * Robolectric checks of screen, window, fragment, emoji, animation, SVG, native-library and dialog
 * helpers, each driven through its public entry point or a numbered runnable wrapper, then
 * asserted on real Android objects. Every test builds its own activity, views or executor, so
 * tests share only the application context and the static feature flags on ScreenUtils.
 * windowTraits turns those flags on and switches them off again at its end. The one-line helpers
 * wrap JUnit assertions and activity setup so each test fits in a few lines.
 */
package jobs

import android.app.Activity
import android.content.*
import android.content.pm.ApplicationInfo
import android.graphics.*
import android.provider.*
import android.net.Uri
import android.os.Bundle
import android.util.Property
import android.view.*
import android.view.WindowInsetsController.*
import android.view.accessibility.*
import android.view.animation.*
import android.widget.*
import androidx.core.view.*
import androidx.fragment.app.*
import androidx.fragment.app.SpecialEffectsController.Operation
import androidx.fragment.app.SpecialEffectsController.Operation.State.*
import androidx.lifecycle.*
import androidx.lifecycle.Lifecycle.Event.*
import app.activity.ScreenActivity
import androidx.activity.result.a_2 as AR
import app.animation.*
import app.cache.PaddingInsetsListener
import app.delegates.DelegateHolder as DH
import app.dispatch.MapBridgeAdapter
import app.dispatch.TaskRunner as TR
import app.dispatch2.DispatchRunnable as D2
import app.pager.DispatchRunnable as PD
import app.resources.TaskRunner as RT
import app.fragments.FragmentHost
import app.keyframes.KeyframeEntry
import app.layout.MeasureMode
import app.react.text.InsetsListener
import app.resources.ResourceIdCache
import app.screens.*
import app.screens.ScreenConfig.*
import app.screens.util.FontLoadRequest
import app.screens.util.ScreenUtils as U
import app.tasks.*
import app.utils.*
import app.wrapper.DelegatingHandler as DGH
import com.drarono.R
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.soloader.b_2
import com.facebook.soloader.y_2
import com.horcrux.svg.SVGLength
import com.shopify.reactnative.skia.*
import insets.RelativePadding
import interpolator.FloatArrayInterpolator
import java.io.File
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScreenJobsTest {
  private val ctx: Context = RuntimeEnvironment.getApplication()
  /**
   * The activity runs the full lifecycle, is made visible and gets window focus, so the insets
   * controller and the soft keyboard checks work on an attached, focused window.
   */
  private fun act() = Robolectric.buildActivity(Activity::class.java).setup().visible().windowFocusChanged(true).get()
  /**
   * A fresh executor on each call (core 0, at most 1 thread, unbounded queue), so emojiFontLoading
   * can check that the loader shut down the very executor it was handed.
   */
  private fun pool() = ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
  private fun idle() = ShadowLooper.idleMainLooper()
  private fun eq(a: Any?, b: Any?) = assertEquals(a, b)
  private fun ok(b: Boolean) = assertTrue(b)
  private fun no(b: Boolean) = assertFalse(b)
  private fun same(a: Any?, b: Any?) = assertSame(a, b)
  /**
   * Returns the thrown exception's message, or an empty string when the block completes. An
   * exception with a null message makes the !! throw instead, and Errors are not caught at all.
   */
  private fun fails(f: () -> Unit): String = try { f(); "" } catch (e: Exception) { e.message!! }

  @Test fun windowTraits() {
    val a = act(); val rc = com.facebook.react.bridge.ReactContext(ctx)
    val p = Screen(ctx); val cont = ScreenContainer(ctx); p.addView(cont)
    // p is the outer screen holding cont, and s sits inside cont, so a search that starts at s can
    // climb to p.
    val s = Screen(ctx).apply { container = cont }; p.statusBarStyle = "dark"
    fun f(x: ScreenConfig) = U.findScreenWithConfig(s, x)
    // Only p has a status bar style at this point, so the STYLE search from s climbs to the
    // parent.
    same(p, f(STYLE))
    val c = Screen(ctx).apply { statusBarStyle = "light"; statusBarHidden = false }
    s.fragmentWrapper = ScreenFragment().apply { childContainers.add(ScreenContainer(ctx).apply { topScreen = c }) }
    // Once s holds a fragment whose child container's top screen is c, the search finds c first
    // for STYLE and HIDDEN. No screen sets an orientation, so ORIENTATION finds nothing.
    same(c, f(STYLE)); same(c, f(HIDDEN)); eq(null, f(ORIENTATION))
    U.orientationLocked = true; U.navigationBarEnabled = true; U.styleEnabled = true; s.navigationBarHidden = true
    // With the nav bar hidden on s, the bars become swipe-transient. c's "light" style sets no
    // appearance bits (0), and the orientation request stays -1.
    U.applyWindowTraits(s, a, rc); idle(); val ic = a.window.insetsController!!; eq(-1, a.requestedOrientation)
    eq(BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, ic.systemBarsBehavior); eq(0, ic.systemBarsAppearance)
    // Applying from p, whose style is "dark", sets APPEARANCE_LIGHT_STATUS_BARS on the same
    // controller.
    U.applyWindowTraits(p, a, rc); idle(); eq(APPEARANCE_LIGHT_STATUS_BARS, ic.systemBarsAppearance)
    // Resets the static flags so later tests start with these features off.
    U.orientationLocked = false; U.navigationBarEnabled = false; U.styleEnabled = false
  }

  @Test fun decorInsetsA11y() {
    val a = act(); setDecorFitsSystemWindows(a.window, false); no(a.window.decorFitsSystemWindows())
    ok(DH(a.window, a.window.decorView).target is z0_2); val v = View(ctx)
    // Window insets of left 10, top 0, right 20, bottom 30, used by both padding checks below.
    val ins = v0_2(WindowInsets.Builder().setSystemWindowInsets(Insets.of(10, 0, 20, 30)).build())
    same(ins, PaddingInsetsListener().onApplyWindowInsets(v, ins, RelativePadding(1, 2, 3, 4)))
    // The insets are added to the relative base padding and the same insets object is returned:
    // start 1+10=11, top 2+0=2, end 3+20=23, bottom 4+30=34.
    eq(listOf(11, 2, 23, 34), listOf(v.paddingStart, v.paddingTop, v.paddingEnd, v.paddingBottom))
    val rtl = object : View(ctx) { override fun getLayoutDirection() = 1 }
    PaddingInsetsListener().onApplyWindowInsets(rtl, ins, RelativePadding(1, 2, 3, 4))
    // In an RTL view (layout direction 1), start takes the right inset and end takes the left:
    // 1+20=21 and 3+10=13.
    eq(listOf(21, 13), listOf(rtl.paddingStart, rtl.paddingEnd))
    // Until the view carries a tag under that key the lookup yields null. Once tagged, it yields
    // an InsetsListener, and the same instance again on a second setup.
    fun d(): Any? { setupWindowInsets(0, v, false); return M_2.e(v) }; eq(null, d()); v.setTag(2131230776, "button")
    val d = d(); ok(d is InsetsListener); same(d, d())
  }

  @Test fun keyboard() {
    val a = act(); val e = EditText(a); a.setContentView(e); idle()
    val imm = shadowOf(a.getSystemService(android.view.inputmethod.InputMethodManager::class.java))
    // Focusing needs a looper pass before the keyboard shows, while hiding takes effect at once.
    DGH(0, e).focusView(); idle(); ok(imm.isSoftInputVisible); DGH(0, e).hideKeyboard(); no(imm.isSoftInputVisible)
    val s = androidx.appcompat.widget.SearchView.SearchAutoComplete(a).apply { o = true }
    D2(20, s).run(); ok(imm.isSoftInputVisible); no(s.o)
  }

  @Test fun rootEasingResources() {
    val root = object : FrameLayout(ctx), com.facebook.react.uimanager.P_2 {}
    val mid = FrameLayout(ctx); val v = View(ctx); root.addView(mid); mid.addView(v)
    // The search climbs v→mid→root and stops at the first ancestor implementing P_2. A detached
    // view has no such ancestor, so the result is null.
    same(root, findAncestor(v)); eq(null, findAncestor(View(ctx)))
    val t = ContextThemeWrapper(ctx, R.style.MotionTest); val def = LinearInterpolator()
    fun ease(at: Int, c: Context = t) = resolveThemeInterpolator(c, at, def)
    // ease1 under MotionTest resolves to an interpolator ending at 1, and ease4 resolves to a
    // PathInterpolator.
    assertEquals(1f, ease(R.attr.ease1).getInterpolation(1f), 1e-3f); ok(ease(R.attr.ease4) is PathInterpolator)
    // The application context lacks the theme attribute, so the default instance itself comes
    // back. ease2 and ease3 hold values of the wrong kind, and the error message ends with the
    // value found.
    same(def, ease(R.attr.ease1, ctx)); ok(fails { ease(R.attr.ease2) }.endsWith("instead got: 3"))
    ok(fails { ease(R.attr.ease3) }.endsWith("instead got: 1.5"))
    // An integer attribute gives 300. An attribute that holds no integer falls back to the default
    // 7.
    eq(300, resolveInteger(t, R.attr.dur1, 7)); eq(7, resolveInteger(t, R.attr.ease1, 7))
    fun id(n: String) = ResourceIdCache.getResourceId(ctx, n, "drawable")
    // A mixed-case, hyphenated name still finds the drawable, an empty name gives -1, and an
    // unknown name gives 0.
    eq(listOf(R.drawable.navigation_more, -1, 0), listOf(id("Navigation-More"), id(""), id("nope")))
    ok(U.getDrawable(ctx, R.drawable.navigation_more) != null)
  }

  @Test fun contentA11yEmoji() {
    val dh = DH(ClipData.newPlainText("l", "hi"), 1); dh.l(1); dh.f(Uri.parse("https://x"))
    val info = dh.build().a.info
    eq(listOf(1, 1, "https://x"), listOf(info.source, info.flags, info.linkUri.toString()))
    val ci = DH.obtainCollectionItem(true, 1, 2, 3, 4).target as AccessibilityNodeInfo.CollectionItemInfo
    // The leading true ends up as isSelected, not isHeading, and the four ints map in order to row
    // index, row span, column index and column span.
    eq(listOf(1, 2, 3, 4, false, true), listOf(ci.rowIndex, ci.rowSpan, ci.columnIndex, ci.columnSpan, ci.isHeading, ci.isSelected))
    val np = DGH(7).data as AccessibilityNodeProvider
    eq(null, np.createAccessibilityNodeInfo(0)); no(np.performAction(0, 1, null)); val em = DGH(0, "😀")
    val r = androidx.emoji2.text.v_2().apply { c = 0b1011 }; no(em.o("a😀b", 1, 3, r)); eq(0b0111, r.c)
    ok(em.o("a😀b", 0, 1, r)); same(em, em.b())
  }

  @Test fun emojiFontLoading() {
    var failed: Throwable? = null
    val cb = object : androidx.emoji2.text.MetadataRepoLoaderCallback() {
      override fun onLoaded(m: app.emoji.EmojiMetadata?) {}; override fun onLoadFailed(e: Throwable?) { failed = e } }
    val ex = pool(); PD(FontLoadRequest(ctx), cb, ex, 2).run()
    // No font provider exists under Robolectric, so the failure goes to the callback and the
    // executor passed in is shut down.
    eq("EmojiCompat font provider not available on this device.", failed!!.message); ok(ex.isShutdown)
    var fetched = 0
    val q = object : androidx.emoji2.text.q_2(ctx, FontRequest("a", "b", "c", listOf())) {
      // Counts each font fetch and returns result code 1, which is not OK.
      override fun c() = FontsContract.FontInfo(Uri.EMPTY, 0, null, 400, false, 1).also { fetched++ }
    }
    // Without a loader callback attached, the run does not fetch. After attaching a callback and
    // executor, the next run fetches once, reports the non-OK code and clears the field again.
    TR(22, q).run(); eq(0, fetched); q.h = androidx.emoji2.text.l_2(cb, pool()); TR(22, q).run()
    eq("fetchFonts result is not OK. (1)", failed!!.message); eq(null, q.h)
  }

  @Test fun fragmentResults() {
    val fm = FragmentManager(); val got = mutableListOf<String>()
    class F(val n: String) : s_2() { override fun y(req: Int, code: Int, data: Intent?) { got.add("$n$req$code") } }
    val f1 = F("a"); val f2 = F("b"); fm.c.added.add(f1); fm.c.added.add(f2)
    // Two pending requests, one per fragment: request 1 for f1, then request 2 for f2.
    fm.D.add(D_2(f1.who, 1)); fm.D.add(D_2(f2.who, 2))
    // Deliveries take the most recently queued request first: code 5 reaches b with request 2
    // ("b25"), then code 6 reaches a with request 1 ("a16").
    DGH(0, fm).g(AR(5, null)); MapBridgeAdapter(fm as Any).g(AR(6, null)); eq(listOf("b25", "a16"), got)
    // Each request is used once, so a third delivery with no pending request adds nothing.
    DGH(0, fm).g(AR(5, null)); eq(2, got.size)
    // stateSaved is private, so reflection forces it to true to check that notifying the host
    // clears it.
    val host = u_2(); val saved = FragmentManager::class.java.getDeclaredField("stateSaved").apply { isAccessible = true }
    saved.set(host.q, true); DH(0, host).notifyFragmentHost(); no(saved.getBoolean(host.q))
  }

  @Test fun fragmentSteps() {
    val back = object : androidx.activity.j_2() { var msg = ""; override fun onBackPressed() { throw IllegalStateException(msg) } }
    // A back-press failure with the after-onSaveInstanceState message is swallowed. Any other
    // message propagates to the caller.
    back.msg = "Can not perform this action after onSaveInstanceState"; D2(7, back).run(); back.msg = "other"
    eq("other", fails { D2(7, back).run() }); var n = 0
    D2(8, n_2().apply { f0 = DialogInterface.OnDismissListener { n++ } }).run()
    val b = Bundle(); val s = s_2().apply { l = b }; TR(23, s).run(); same(b, s.W.m.restored); eq(null, s.l)
    // Both the dismiss listener above and the callback here run once, bringing n to 2.
    val g = FrameLayout(ctx); val v = View(ctx); g.addView(v); PD(j_2(g), v, e_2 { n++ }, 3).run(); eq(2, n)
    val op = Operation(GONE, s_2().apply { N = v }); val ops = arrayListOf<Operation?>(op); RT(ops, 8, op).run()
    // Applying a GONE operation hides the view and drops the operation from the list. A REMOVED
    // operation on the same fragment leaves the view attached to g.
    eq(View.GONE, v.visibility); ok(ops.isEmpty()); RT(ops, 8, Operation(REMOVED, op.c)).run(); same(g, v.parent)
  }

  @Test fun screenFragmentManager() {
    fun sf(v: ViewGroup) = U.findScreenFragment(v)
    val a = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
    val root = P1.C_2(ContextThemeWrapper(a, 0)); val child = FrameLayout(a); root.addView(child)
    // Without a fragment tag on the root, the activity's screen fragment manager is used. Tagging
    // the root with an added fragment switches the result to that fragment's manager.
    same(a.screenFragmentManager(), sf(child)); val f = s_2(); a.q.c.added.add(f); root.tag = f
    same(f.o(), sf(child)); var frag: s_2? = s_2()
    val host = object : FrameLayout(a), FragmentHost { override fun getAssociatedFragment() = frag }
    // A nearer FragmentHost takes precedence over the root tag. Once it reports no fragment, the
    // lookup fails instead of climbing further.
    val inner = FrameLayout(a); host.addView(inner); root.addView(host); same(frag!!.o(), sf(inner)); frag = null
    ok(fails { sf(inner) }.contains("nullish fragment"))
    // A view with no parent fails at once with the "[RNScreens] Expected parent" message.
    ok(fails { sf(FrameLayout(a)) }.startsWith("[RNScreens] Expected parent"))
  }

  @Test fun recreateDrawnLifecycle() {
    var n = 0; val a = object : Activity() { override fun recreate() { n++ } }; TR(2, a).run(); D2(0, a).run()
    // Both runnable kinds call recreate on the activity, so n reaches 2, and the tracker records
    // the token it was given.
    eq(2, n); val tr = RecreationTracker(a); TaskRunnable(tr, 0, "tok").run(); eq("tok", tr.trackedInstance)
    val fd = androidx.activity.i_2(); fd.j = Runnable { n++ }; TR(20, fd).run(); TR(20, fd).run()
    // The drawn callback runs once across two runs (n=3), because the field is cleared after the
    // first.
    eq(3, n); eq(null, fd.j)
    fun ev(r: Int, s: Int) = mutableListOf<Any>().also { ev ->
      val p = C_2().apply { j = r; i = s; k = false; l = false }
      p.n.addObserver(LifecycleEventObserver { _, e -> ev.add(e) }); TR(24, p).run() }
    // With both inputs 0, the pause and stop events are dispatched. With the second input 1, only
    // pause is dispatched. With the first input 1, nothing is dispatched.
    eq(listOf(ON_PAUSE, ON_STOP), ev(0, 0)); eq(listOf(ON_PAUSE), ev(0, 1)); eq(listOf<Any>(), ev(1, 0))
  }

  @Test fun springFrameStep() {
    val h = SpringMotion.handler(); val seen = mutableListOf<Float>()
    val prop = object : Property<Any, Float>(Float::class.java, "v") {
      override fun get(o: Any) = 0f; override fun set(o: Any, v: Float) { seen.add(v) } }
    fun spring(to: Double, f: SpringMotion.() -> Unit) = SpringMotion(Any(), prop, SpringMotion.Spring(to, 1500.0, 0.5, 0.01)).apply {
      h.animations.add(this); h.scaleListenerHolder.listener = ScaleChangeListener(h); f() }
    // On the first frame there is no previous frame time, so the spring only writes its start
    // value of 0.
    val m = spring(100.0) { running = true }; TR(18, h).run(); eq(listOf(0f), seen)
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    // Two seconds of frames let the spring reach 100 and stop. The finished animation is removed,
    // and the scale listener is detached once no animation is left.
    eq(100f, seen.last()); no(m.running); ok(h.animations.isEmpty()); eq(null, h.scaleListenerHolder.listener)
    spring(100.0) { lastFrameTime = 1; endRequested = true; pendingPosition = 50f }; TR(18, h).run()
    // A requested end jumps straight to the pending position of 50 and removes the animation.
    eq(50f, seen.last()); ok(h.animations.isEmpty())
    val d = spring(7.0) { lastFrameTime = 1 }; spring(9.0) { lastFrameTime = 1 }
    h.delayedStartTimes[d] = android.os.SystemClock.uptimeMillis() + 1000; h.durationScale = 0f; TR(18, h).run()
    // With duration scale 0, the undelayed spring jumps to its target of 9. The spring whose start
    // lies 1 s ahead stays queued. The scale is restored afterwards.
    eq(9f, seen.last()); eq(listOf(d), h.animations); h.animations.clear(); h.durationScale = 1f
  }

  @Test fun keyframesLut() {
    // A single keyframe with no interpolator counts as static, while adding a keyframe that has
    // one makes it non-static.
    val st = KeyframeEntry(null); val mv = KeyframeEntry(LinearInterpolator()); ok(DH(0, arrayListOf(st)).isStatic())
    val two = DH(0, arrayListOf(st, mv)); no(two.isStatic()); ok(two.createAnimation() is SimpleKeyframeAnimation)
    ok(DH(0, arrayListOf(mv)).createAnimation() is InterpolatedKeyframeAnimation)
    val lut = object : FloatArrayInterpolator(floatArrayOf(0f, .2f, .4f, .6f, 1f)) {}
    // Five samples span four intervals: 0.6×4 = 2.4 lies between .4 and .6, giving .4 + 0.4×.2 =
    // .48.
    assertEquals(.48f, lut.getInterpolation(.6f), 1e-5f)
    // Inputs below 0 or above 1 clamp to the first and last samples.
    eq(listOf(0f, 1f), listOf(lut.getInterpolation(-1f), lut.getInterpolation(2f)))
  }

  @Test fun svgMeasureHelpers() {
    fun pl(v: String, b: Double, a: Double, f: Double) = U.parseLength(v, b, a, f)
    // 10pt → 12.5 (scaled by 1.25), 50% of 200 → 100 (the third argument is ignored), 2em × font
    // 16 × 2 → 64, unitless 12 × 3 → 36, and " normal " → 0.
    eq(listOf(12.5, 100.0, 64.0, 36.0, 0.0), listOf(pl("10pt", 0.0, 1.0, 1.0), pl("50%", 200.0, 3.0, 1.0),
      pl("2em", 0.0, 2.0, 16.0), pl("12", 0.0, 3.0, 1.0), pl(" normal ", 0.0, 3.0, 1.0)))
    // 2 ex with a font size of 10 gives 10, half of what 2 em would give, and a null length gives
    // 0.
    eq(10.0, U.convertLength(SVGLength(2.0, SVGLength.UnitType.EXS), 0.0, 1.0, 10.0))
    eq(0.0, U.convertLength(null, 0.0, 1.0, 10.0)); val mtx = FloatArray(6)
    eq(6, U.parseMatrix(WritableNativeArray().apply { for (d in 1..6) pushDouble(d.toDouble()) }, mtx, 2f))
    // Input a..f = 1..6 comes out as [a, c, e·2, b, d, f·2]: the translations 5 and 6 are scaled
    // by 2 to 10 and 12, and the call returns the 6 values read.
    eq(listOf(1f, 3f, 10f, 2f, 4f, 12f), mtx.toList())
    // A size of 100 gives 0 for the first mode (the size is dropped), EXACTLY|100 for the second
    // and AT_MOST|100 for the third.
    eq(listOf(0, 0x40000064, 0x80000064.toInt()), MeasureMode.values().map { U.makeMeasureSpec(100f, it) })
    // When the lower bound exceeds the upper one, the lower bound wins: clamp(5, 6, 3) is 6.
    eq(listOf(3, 6), listOf(U.clamp(5, 0, 3), U.clamp(5, 6, 3)))
    val fl = FrameLayout(ctx); val ch = View(ctx); fl.addView(ch); U.clearChildTags(fl)
    ok(ch.getTag(2131231142) is app.viewtag.ViewTagHolder)
  }

  @Test fun soRecovery() {
    // The temp directory holds a library file named "a" and becomes the native library dir, so the
    // sources can find it on disk.
    val dir = kotlin.io.path.createTempDirectory().toFile(); File(dir, "a").writeText("")
    val c = object : ContextWrapper(ctx) { override fun getApplicationInfo() = ApplicationInfo().apply { nativeLibraryDir = dir.path } }
    var prepared = 0
    fun bk(vararg l: String) = object : b_2(dir, dir, l.map { b_2.Dso(it, it) }.toTypedArray()) { override fun d(f: Int) { prepared++ } }
    fun rec(e: UnsatisfiedLinkError, vararg s: com.facebook.soloader.z_2) = DH(0, c).recover(e, arrayOf(*s))
    val other = com.facebook.soloader.e_2(dir, 0); ok(rec(y_2("x"), bk("a", "b"), other))
    // With a y_2 error, recovery succeeds over the pair of sources: the first prepares once and
    // the second is bumped to 1.
    eq(1, prepared); eq(1, other.b)
    no(rec(y_2("x"), bk("a"))); no(rec(UnsatisfiedLinkError("x"), bk("b"))); dir.deleteRecursively()
    // Recovery fails for a lone source listing "a", for a plain UnsatisfiedLinkError, and once the
    // directory has been deleted.
    no(rec(y_2("x"), bk("b")))
  }

  @Test fun skiaSurface() {
    val v = SkiaSurfaceView(ctx); var destroyed = 0
    v.renderer = object : SkiaRenderer() { override fun surfaceDestroyed() { destroyed++ } }
    // The view registers itself as a callback on its own surface holder.
    ok(shadowOf(v).fakeSurfaceHolder.callbacks.contains(v))
    // Replacing the content view detaches the surface, which reaches the renderer's
    // surfaceDestroyed.
    val a = act(); a.setContentView(v); a.setContentView(View(a)); ok(destroyed > 0)
    val latch = CountDownLatch(1); val paint = Paint(); val bmp = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
    SurfaceCopyListener(Canvas(bmp), SurfaceView(ctx), paint, .5f, bmp, latch).onPixelCopyFinished(0)
    // A finished copy releases the latch, and the 0.5 alpha becomes paint alpha 128 (0.5×255
    // rounded).
    eq(0L, latch.count); eq(128, paint.alpha)
  }

  @Test fun alertDialog() {
    val got = mutableListOf<Any?>(); val b = Bundle().apply {
      putString("title", "T"); putString("message", "M"); putString("buttonPositive", "OK"); putString("buttonNegative", "No") }
    PD(dialogs.DialogHelper(act()), b, com.facebook.react.bridge.Callback { got.addAll(it) }, 7).run()
    val d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
    eq("T", shadowOf(d).title.toString()); eq("M", shadowOf(d).message.toString()); ok(d.isShowing)
    d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); idle()
    // The negative button reports "buttonClicked" with its button id through the callback and
    // dismisses the dialog.
    eq(listOf("buttonClicked", DialogInterface.BUTTON_NEGATIVE), got); no(d.isShowing)
  }
}
