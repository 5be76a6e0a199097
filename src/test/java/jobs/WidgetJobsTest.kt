/*
 * Robolectric checks of menu presenters, toolbar and panel menus, cascading popups, bottom tabs,
 * animator listeners, app bar scrolling and accessibility, list layout and item animation, pager
 * pages, auto-scroll, drawers, drag settling, faders and swipe dismissal. The small nested classes
 * are recording doubles: they delegate Menu, MenuItem or Window.Callback to real objects and log
 * or count the calls under test. Tests assert on those logs and on view geometry after running
 * numbered runnables or advancing the main looper clock. appBar and actions build the shared app
 * bar fixture and pull its scroll actions for the three app bar tests.
 */
package jobs

import android.animation.ValueAnimator
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.*
import android.view.*
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction as AA
import android.widget.*
import androidx.appcompat.widget.ActionMenuPresenter
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.animation.ViewAnimatorListener as VAL
import app.appbar.*
import app.delegates.DelegateHolder as DH
import app.dispatch.*
import app.dispatch.MapBridgeAdapter as MBA
import app.dispatch2.DispatchRunnable as D2
import app.menu.*
import app.menu.MenuBuilder as AMB
import app.pager.*
import app.widget.ActionPresenter
import app.wrapper.DelegatingHandler as DGH
import com.google.android.material.appbar.`AppBarLayout$BaseBehavior` as BB
import com.google.android.material.behavior.SwipeDismissBehavior as SDB
import com.google.android.material.bottomsheet.BottomSheetBehavior as BSB
import com.swmansion.rnscreens.bottomsheet.SheetDelegate
import org.junit.Assert.assertEquals as eq
import org.junit.Assert.assertFalse as no
import org.junit.Assert.assertSame as same
import org.junit.Assert.assertTrue as yes
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLooper
import recycler.*
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {
private val ctx = RuntimeEnvironment.getApplication()
private fun v() = View(ctx)
private fun menu(): Menu = PopupMenu(ctx, v()).menu
private fun act() = Robolectric.buildActivity(Activity::class.java).setup().get()
/**
 * Advances the main looper clock by ms and runs whatever becomes due, so delayed posts can be
 * checked just before and just after their delay.
 */
private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, MILLISECONDS)

/**
 * Records each close(allMenus) argument instead of closing, so tests can see which menu was asked
 * to close and with which flag.
 */
class AM(m: Menu) : AMB(), Menu by m { val closes = mutableListOf<Boolean>(); override fun close(b: Boolean) { closes += b } }
class Sub(p: AMB, e: MenuEntry, m: Menu) : SubMenuBuilder(p, e), Menu by m { override fun close(b: Boolean) {} }
/**
 * Reports the id given here in place of the delegated popup item's own id.
 */
class AE(id: Int, i: MenuItem) : MenuEntry(id), MenuItem by i { override fun getItemId() = id }
/**
 * Counts each items-changed dispatch. The root is itself unless one is passed in, which lets a
 * submenu lead back to its panel menu.
 */
class MM(m: Menu, val root: menu.MenuBuilder? = null) : menu.MenuBuilder(), Menu by m {
  var sent = 0; override fun getRootMenu() = root ?: this; override fun dispatchItemsChanged() { sent++ }
}
/**
 * Logs opens as (feature, menu) and closes as (-feature, menu). For feature 0 the sign vanishes,
 * so a close logs as (0, menu).
 */
class Rec(a: Activity) : Window.Callback by a {
  val log = mutableListOf<Any>()
  override fun onMenuOpened(f: Int, m: Menu) = log.add(f to m)
  override fun onPanelClosed(f: Int, m: Menu) { log += -f to m }
}

@Test fun actionPresenter() {
  val root = AM(menu()); val sub = Sub(root, AE(7, menu().add("x")), menu())
  val p = ActionPresenter().apply { menu = root }; val h = DH(0, p)
  // Closing a submenu asks the root menu to close with false.
  h.onCloseMenu(sub, true); eq(listOf(false), root.closes)
  no(h.onOpenSubMenu(root)); eq(0, p.openSubMenuId)
  // Without a callback, opening returns false. Only the submenu records its entry id of 7, while
  // the root leaves the id at 0.
  no(h.onOpenSubMenu(sub)); eq(7, p.openSubMenuId)
  val log = mutableListOf<Any>()
  p.callback = object : MenuPresenterCallback {
    override fun onCloseMenu(m: AMB, all: Boolean) { log += m; log += all }
    override fun onOpenSubMenu(m: AMB): Boolean { log += m; return true }
  }
  yes(h.onOpenSubMenu(sub)); h.onCloseMenu(root, false)
  // With a callback set, both calls are forwarded, and the open returns the callback's true.
  eq(listOf(sub, root, false), log)
}

@Test fun toolbarModeChange() {
  val prep = mutableListOf<Menu>(); val modes = mutableListOf<Menu>()
  val fm = object : androidx.fragment.app.FragmentManager() { override fun s(menu: Menu): Boolean { prep += menu; return true } }
  val tb = Toolbar(ctx).apply {
    i = ActionMenuView(ctx).apply { B = ActionMenuPresenter() }
    O.k.add(androidx.fragment.app.z_2(fm))
    W = object : MenuBuilderCallback { override fun onMenuItemSelected(m: AMB, i: MenuItem) = true; override fun onMenuModeChange(m: AMB) { modes += m } }
  }
  val m = AM(menu()); val h = DH(0, tb)
  // The first mode change reaches both the fragment manager's menu preparation and the toolbar
  // callback.
  h.onMenuModeChange(m); same(m, prep[0]); same(m, modes[0])
  D2(21, tb).run(); h.onMenuModeChange(m)
  // After the dispatch runnable on the toolbar, mode changes still reach the callback but no
  // longer the preparation.
  eq(1, prep.size); eq(2, modes.size)
}

@Test fun cascadingHover() {
  val a = AM(menu()); val b = AM(menu()); val c = AM(menu())
  val pp = CascadingPopup().apply { showingMenus += PopupEntry(a); showingMenus += PopupEntry(b) }
  val h = DH(0, pp); val item = AE(1, menu().add("i")); val hd = pp.handler
  h.onItemHoverEnter(a, item); yes(hd.hasMessages(0, a))
  // Entering a menu that is not showing cancels the pending post for a and posts nothing for c.
  h.onItemHoverEnter(c, item); no(hd.hasMessages(0, a) || hd.hasMessages(0, c))
  h.onItemHoverEnter(a, item); h.onItemHoverExit(a, item); no(hd.hasMessages(0, a))
  h.onItemHoverEnter(a, item); idle(199); yes(b.closes.isEmpty())
  // The close of the menu after a fires 200 ms after the hover, with false: it has not fired at
  // 199 ms.
  idle(1); eq(listOf(false), b.closes)
}

@Test fun panelMenuAndItemSelection() {
  val ac = act(); val w = ac.window; val rec = Rec(ac); w.callback = rec
  val km = object : k.MenuBuilder(), Menu by menu() {}
  // The call returns true and reports the menu as opened for feature 108.
  yes(DGH(0, f.y_2().apply { t = w }).i(km)); eq(108 to km, rec.log[0]); rec.log.clear()
  val root = MM(menu()); val sub = MM(menu(), root)
  val panel = panels.PanelState(0).apply { menu = root; open = true }
  val pd = panels.PanelWindowDelegate(w).apply { panels = arrayOf(null, panel); hasActionBar = true }
  // Closing a submenu finds the panel whose menu is its root, marks the panel closed and reports
  // the close for feature 0 (logged as 0).
  val m = MBA(pd); m.onCloseMenu(sub, false); eq(0 to root, rec.log[0]); no(panel.open)
  rec.log.clear(); panel.open = true
  // Closing the root menu itself logs nothing to the callback, yet still marks the panel closed.
  m.onCloseMenu(root, false); yes(rec.log.isEmpty()); no(panel.open)
  yes(m.onOpenSubMenu(root)); eq(listOf(108 to root), rec.log)
  val pv = PropertyView(ctx); val item = menu().add("a"); val host = menuwidget.MenuHost()
  host.itemSelectedListener = PropertyViewMenuListener(pv)
  // The selection reaches PropertyView, which stores the item, and the adapter returns false.
  no(MBA(host).onMenuItemSelected(null, item)); same(item, pv.value)
}

@Test fun optionsMenuRebuild() {
  val m = MM(menu()); var prepare = true
  val cb = object : Window.Callback by act() {
    override fun onCreatePanelMenu(f: Int, menu: Menu): Boolean { menu.add("a"); m.onItemsChanged(); m.onItemsChanged(); return true }
    override fun onPreparePanel(f: Int, v: View?, menu: Menu) = prepare
  }
  val r = D2(15, appbar.ActionMenuDelegate(cb, m)); m.add("old"); r.run()
  // The run drops "old" and fills the menu in onCreatePanelMenu. Two item changes made during that
  // build produce one dispatch.
  eq("a", m.getItem(0).title); eq(1, m.size()); eq(1, m.sent)
  prepare = false; r.run()
  // When preparation refuses, the menu is left empty and one more change is dispatched.
  eq(0, m.size()); eq(2, m.sent)
}

@Test fun bottomTabsRefresh() {
  val bar = menu(); val tabs = BottomTabsView(ctx) { bar }; act().setContentView(tabs)
  val ic = ColorDrawable(); repeat(3) { tabs.menuBinder.k += TabItem(TabItem.Config("t$it", ic)) }
  val u = DeferredMenuUpdater(tabs)
  // Scheduling without a prior markDirty adds no items.
  u.schedule(); idle(); eq(0, bar.size())
  u.markDirty(); u.schedule(); u.schedule(); yes(u.scheduled)
  // Two schedules leave one pending pass, which builds all three tabs in order.
  idle(); no(u.scheduled); eq(3, bar.size())
  eq("t2", bar.getItem(2).title); same(ic, bar.getItem(2).icon)
  // After the runner, removing a tab is picked up on the next looper pass.
  TaskRunner(0, tabs).run(); tabs.menuBinder.k.removeAt(2); idle(); eq(2, bar.size())
}

@Test fun animatorEnd() {
  var n = 0
  val sd = SheetDelegate(object : SheetDelegate.Sheet { override fun getHeight() = 5; override fun e() { n++ } })
  val an = ValueAnimator.ofFloat(0f, 1f)
  // Start sets the sheet flag and end clears it, calling the sheet's hook once.
  VAL(6, sd).run { onAnimationStart(an); yes(sd.l); onAnimationEnd(an) }; no(sd.l); eq(1, n)
  val l4 = VAL(4, app.reveal.AnimationFinishListener { n++ })
  // The end callback runs the finish listener and also removes itself from the animator.
  an.addListener(l4); l4.onAnimationEnd(an); eq(2, n); no(an.listeners.orEmpty().contains(l4))
}

private fun appBar(): Triple<AppBar, CoordinatorLayout, BB> {
  val bar = AppBar(ctx); bar.addView(v(), LayoutParams().apply { height = 200 })
  // One 200 px child at an exact width of 500 gives the bar a scroll range of 200, which the
  // offsets -100 and -200 below rely on.
  bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), 0)
  return Triple(bar, CoordinatorLayout(ctx).apply { addView(bar); addView(ScrollView(ctx)) }, bar.behavior)
}

private fun actions(d: AppBarAccessibilityDelegate, bar: View): List<AA> {
  val info = AccessibilityNodeInfo.obtain(); d.d(accessibility.NodeInfo(info), bar)
  eq("android.widget.ScrollView", info.className)
  // Keeps only actions with ids 4096..8192, i.e. scroll forward (4096) and scroll backward (8192).
  // The node is reported as a ScrollView.
  return info.actionList.filter { it.id in 4096..8192 }
}

@Test fun appBarScrollActions() {
  val (bar, co, beh) = appBar(); val d = AppBarAccessibilityDelegate(bar, co, beh)
  val fw = AA.ACTION_SCROLL_FORWARD; val bw = AA.ACTION_SCROLL_BACKWARD
  // At offset 0 only forward is offered, so performing backward fails.
  eq(listOf(fw), actions(d, bar)); no(d.g(bar, 8192, null))
  beh.B(co, bar, -100); eq(listOf(fw, bw), actions(d, bar))
  // At -100 both directions are offered. At -200 (fully collapsed) only backward is offered.
  beh.B(co, bar, -200); eq(listOf(bw), actions(d, bar))
  yes(d.g(bar, 8192, null)); eq(0, bar.top)
  // Backward expands the bar to top 0 and forward collapses it to -200.
  yes(d.g(bar, 4096, null)); eq(-200, bar.top)
  (bar.getChildAt(0).layoutParams as LayoutParams).scrollFlags = 0; yes(actions(d, bar).isEmpty())
}

@Test fun appBarCollapseThenExpand() {
  val (bar, co, beh) = appBar(); val d = AppBarAccessibilityDelegate(bar, co, beh)
  // Forward from the expanded bar moves the offset to the full -200 range.
  yes(d.g(bar, 4096, null)); eq(-200, beh.x()); eq(listOf(AA.ACTION_SCROLL_BACKWARD), actions(d, bar))
  yes(d.g(bar, 8192, null)); eq(0, beh.x()); eq(0, bar.top)
}

@Test fun appBarOffsetAndState() {
  val (bar, co, beh) = appBar()
  // At fraction 1 the int animator's value of -100 becomes the behavior's offset.
  AppBarScrollListener(bar, co, beh).onAnimationUpdate(ValueAnimator.ofInt(0, -100).apply { setCurrentFraction(1f) })
  eq(-100, beh.x())
  val s = SavedState(AbsSavedState.EMPTY_STATE).apply { childIndex = 3; atMinimum = true }
  val p = android.os.Parcel.obtain(); s.writeToParcel(p, 0); p.setDataPosition(0)
  // The parcel round trip keeps childIndex 3 and atMinimum true, with scrolled still false.
  val r = SavedState.CREATOR.createFromParcel(p); yes(r.atMinimum && !r.scrolled); eq(3, r.childIndex)
}

@Test fun appBarLift() {
  val bar = AppBar(ctx).apply { baseColor = -1; foregroundColor = 5 }
  var tint: ColorStateList? = null
  bar.foreground = object : ColorDrawable() { override fun setTintList(t: ColorStateList?) { tint = t } }
  val fill = shape.FillDrawable(); val an = ValueAnimator.ofFloat(0f, 0.5f).apply { setCurrentFraction(1f) }
  // An animator from 0 to 0.5 at fraction 1 yields 0.5, so white (-1) blends halfway to black,
  // giving 0xFF7F7F7F.
  TintAnimatorListener(bar, ColorStateList.valueOf(0xFF000000.toInt()), fill, 5).onAnimationUpdate(an)
  // The same grey goes to both the fill color and the foreground tint.
  val g = 0xFF7F7F7F.toInt(); eq(g, fill.state.fillColor!!.defaultColor); eq(g, tint!!.defaultColor)
  // This listener variant, with a transparent color, leaves the foreground tint untouched.
  tint = null; TintAnimatorListener(bar, ColorStateList.valueOf(0), fill, 6).onAnimationUpdate(an); eq(null, tint)
  bar.foreground = shape.FillDrawable(); MultiUpdateAnimatorListener(bar, 0, fill).onAnimationUpdate(an)
  // The value 0.5 is copied into both the fill and the foreground drawable's progress.
  eq(0.5f, fill.state.progress); eq(0.5f, (bar.foreground as shape.FillDrawable).state.progress)
}

@Test fun listBounds() {
  val g = object : ViewGroup(ctx), app.layout.LayoutController { override fun onLayout(c: Boolean, l: Int, t: Int, r: Int, b: Int) {} }
  val c = v(); c.layout(40, 100, 100, 200)
  c.layoutParams = app.layout.ItemLayoutParams(0, 0).apply { decorInsets.set(8, 8, 8, 8); setMargins(4, 4, 4, 4) }
  g.setPadding(16, 10, 16, 20); g.layout(0, 0, 1080, 1000); g.addView(c)
  val h = DH(0, g); val m = MBA(ItemLayoutManager(g))
  // The vertical helper gives start 100−8−4=88, end 200+8+4=212 and parent range 10..1000−20. The
  // horizontal one gives 40−12=28, 100+12=112 and 16..1080−16.
  eq(listOf(88, 212, 10, 980, 28, 112, 16, 1064), listOf(h.getChildStart(c), h.getChildEnd(c), h.parentStart,
    h.parentEnd, m.getChildStart(c), m.getChildEnd(c), m.parentStart, m.parentEnd))
  var n = 0; val rv = object : RecyclerView(ctx) { override fun onChildDetachedFromWindow(c: View) { n++ } }
  repeat(3) { rv.addView(v()) }
  // Removing one child at an index detaches it from the window once and leaves two children.
  DH(0, rv).removeViewAt(1); eq(1, n); eq(2, rv.childCount)
}

@Test fun listItemAnimations() {
  val rv = RecyclerView(ctx); val an = ItemAnimatorImpl(); rv.U = an
  fun b(t: Int) = support.ItemBounds().apply { top = t }
  val h = object : ItemHolder(v()) {}; val m = MBA(rv as Any)
  // With no earlier bounds the item fades in: alpha 0, queued as an addition and held from
  // recycling.
  m.animateAppearance(h, null, b(0)); eq(0f, h.itemView.alpha); yes(h in an.pendingAdditions); no(h.isRecyclable)
  // Moving from top 0 to 50 offsets the view by -50, so it starts where it was, and drops it from
  // the additions.
  m.animateAppearance(h, b(0), b(50)); eq(-50f, h.itemView.translationY); no(h in an.pendingAdditions)
  m.animateDisappearance(h, b(0), b(80)); eq(80, h.itemView.top)
  // A holder that is not removed is placed at its new top of 80. A removed one is queued for
  // removal.
  h.removed = true; m.animateDisappearance(h, b(0), b(50)); yes(h in an.pendingRemovals)
}

@Test fun pagerAndRelayout() {
  val old = FrameLayout(ctx); val v1 = v(); old.addView(v1)
  val pfa = PageFrameAdapter().apply { views += v(); views += v1 }
  val h = pfa.onCreateViewHolder(old); val f = h.itemView as FrameLayout
  pfa.onBindViewHolder(h, 0); pfa.onBindViewHolder(h, 1)
  // Binding page 1 moves v1 out of its old parent into the holder frame, replacing page 0's view.
  eq(1, f.childCount); same(v1, f.getChildAt(0)); eq(0, old.childCount); no(h.isRecyclable)
  val rl = app.views.RelayoutView(ctx).apply { layout(10, 20, 310, 220) }
  TaskRunner(4, rl).run()
  // The runner re-measures to the current bounds, 300×200, and keeps the position at 10,20.
  eq(listOf(300, 200, 10, 20), listOf(rl.measuredWidth, rl.measuredHeight, rl.left, rl.top))
}

@Test fun autoScrollAndHover() {
  val sc = mutableListOf<Int>(); var n = 0
  val lv = object : widget.TouchAwareView(ctx) {
    override fun scrollListBy(y: Int) { sc += y }
    override fun canScrollList(d: Int) = true
    override fun onTouchEvent(e: MotionEvent): Boolean { if (e.action == 3) n++; return true }
  }
  val fs = autoscroll.FlingScroller(lv).apply { animating = true; needsCancel = true }
  // Advancing the clock first keeps the times below positive.
  idle(1000); val now = android.os.SystemClock.uptimeMillis()
  fs.scroller.apply { startTime = now - 500; lastTime = now - 16; velocity = 2f }
  // 16 ms since the last frame at velocity 2 scrolls 32, and the pending cancel sends one
  // ACTION_CANCEL (3).
  val r = D2(3, fs); r.run(); eq(listOf(32), sc); eq(1, n)
  // A stop time in the past ends the animation.
  fs.scroller.stopTime = now - 600; r.run(); no(fs.animating)
  val pr = android.R.attr.state_pressed
  val sel = StateListDrawable().apply { addState(intArrayOf(pr), ColorDrawable()) }
  lv.background = sel; lv.resolveHoverRunnable = Runnable {}; lv.isPressed = true
  // The run clears the pending hover runnable and applies the pressed state to the selector.
  D2(19, lv).run(); yes(lv.resolveHoverRunnable == null && pr in sel.state)
}

@Test fun drawerPeek() {
  val dl = drawer.DrawerLayout(ctx); var n = 0
  fun d(g: Int) = v().also { dl.addView(it, drawer.DrawerLayoutParams(300, -1, g)); it.setOnTouchListener { _, e -> if (e.action == 3) n++; false } }
  val left = d(Gravity.LEFT); val right = d(Gravity.RIGHT); val lp = left.layoutParams as drawer.DrawerLayoutParams
  dl.layout(0, 0, 1080, 1920); left.layout(-300, 0, 0, 1920); right.layout(1000, 0, 1300, 1920)
  val dr = dl.leftDragger; val r = D2(6, drawer.DrawerTask(dl, Gravity.LEFT, dr))
  // Peeking sets the settling state (2), marks the left drawer as peeking, closes the right drawer
  // to 1080, and cancels touches on both drawers.
  r.run(); eq(2, dr.dragState); yes(lp.isPeeking); eq(1080, right.left); eq(2, n)
  // A second run sends no further cancels.
  r.run(); eq(2, n)
  lp.isPeeking = false; dl.lockModeLeft = 1; r.run(); no(lp.isPeeking)
  // A locked drawer does not peek. The settle passes through -299..-281 at 100 ms and ends at
  // -280, 20 px in.
  idle(100); dl.computeScroll(); yes(left.left in -299..-281); idle(300); dl.computeScroll(); eq(-280, left.left)
}

@Test fun dragSettleSteps() {
  val p = FrameLayout(ctx); val c = v(); p.addView(c); act().setContentView(p); idle()
  val dh = dragging.ViewDragHelper(p); val beh = BSB<View>().apply { O_3 = dh; N = 2 }
  val t = sheet.SheetSettleTask(beh, c).apply { targetState = 3 }
  dh.s(c, 0, 100); D2(4, t).run(); yes(t.posted); eq(2, beh.N)
  // The settle stays posted with the state unchanged until it finishes. Then the child sits at top
  // 100, the target state 3 applies and the drag goes idle.
  idle(400); eq(100, c.top); eq(3, beh.N); eq(0, dh.dragState); no(t.posted)
  // From state 1 the run leaves the state unchanged.
  beh.N = 1; D2(4, t).run(); eq(1, beh.N)
  val sw = SDB<View>().apply { a = app.drag.DragHelper(p) }
  sw.a.s(c, 50, 100); app.tasks.TaskRunnable(sw, c, true).run()
  // The swipe behavior's helper settles the child to left 50 and goes idle.
  idle(400); eq(50, c.left); eq(0, sw.a.dragState)
}

@Test fun faderAndSheetHeight() {
  val c = v(); val fd = fastscroll.AnimatedFader(c).apply { animationState = 2; showHideAnimator.setCurrentFraction(1f) }
  // With the animation complete, state 2 moves to 3. A later run from state 0 leaves it at 0.
  D2(17, fd).run(); eq(3, fd.animationState)
  idle(600); eq(0f, c.alpha)
  fd.animationState = 0; D2(17, fd).run(); eq(0, fd.animationState)
  val beh = BSB<View>(); val sc = app.screens.Screen(ctx).apply { layout(0, 500, 100, 1000) }
  // The height of 300 is stored on the behavior, and the screen moves from top 500 to
  // 1000−300=700.
  app.react.toast.ToastTask(beh, 300, sc, 3).run(); eq(300, beh.l); eq(700, sc.top)
}

@Test fun swipeDismissAndPageBack() {
  val c = v().apply { layout(0, 0, 300, 10) }; val sw = SDB<View>().apply { d_3 = 1 }
  val gone = ArrayList<View>(); sw.listener = SDB.OnDismissListener { gone += it }
  // Dismissal slides the 300-wide view fully to -300, fades it out and reports it to the listener.
  yes(DGH(8, sw).d(c)); eq(-300, c.left); eq(0f, c.alpha); eq(listOf(c), gone)
  // With the setting switched to 0, the view stays at left 0.
  sw.d_3 = 0; DGH(8, sw).d(c); eq(0, c.left)
  // A behavior that refuses the child returns false and leaves alpha unchanged.
  c.alpha = 1f; no(DGH(8, object : SDB<View>() { override fun s(child: View) = false }).d(c)); eq(1f, c.alpha)
  val pg = s0.n_2(ctx).apply { c(3, false) }; val d = DGH(1, x1.a_2().apply { l = pg })
  yes(d.d(pg)); eq(2, pg.currentItem)
  // From item 3 the back step moves to item 2. With the pager's flag off, it still returns true
  // but the item stays at 2.
  pg.z = false; yes(d.d(pg)); eq(2, pg.currentItem)
}
}
