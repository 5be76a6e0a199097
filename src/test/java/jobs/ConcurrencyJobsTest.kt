/*
 * Robolectric tests for task, executor and connection plumbing: listener relays and continuations,
 * completers fed from callables, a bounded coroutine dispatcher, serial and throttled executors,
 * worker loops, small helpers, lazy values, channel pumping, and the connect, sign-in and
 * failure-resolution flow. Most cases go through tr, which builds a TaskRunnable from a target, an
 * integer kind and a payload and calls run on the calling thread. The integer chooses the
 * behaviour, so each test pairs a kind with the payload type that kind expects. Work that ends on
 * another thread is awaited through latch, and main-looper posts are drained through idle.
 */
package jobs

import android.app.*
import android.content.Intent
import android.os.*
import app.accounts.*
import app.apis.*
import app.async.*
import app.bridge.*
import app.concurrent.PendingTask
import app.coroutines.BoundedDispatcher
import app.dispatch.*
import app.dispatch2.DispatchRunnable
import app.executor.ThrottledExecutor
import app.futures.FutureCompleter
import app.items.ItemRef
import app.resource.ResourceHandle
import app.resources.TaskRunner
import app.screens.util.ScreenUtils
import app.shared.*
import app.signin.SignInResponse
import app.tasks.TaskRunnable
import app.utils.*
import app.work.QueuedExecutor
import callbacks.PendingCallback
import com.google.android.gms.common.*
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import taskrunner.*
import tasks.*
import java.io.*
import java.util.concurrent.*
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class ConcurrencyJobsTest {
  /**
   * Builds tasks that are already finished, so relays and continuations act on them at once.
   */
  private fun done(v: Any?) = ResultTask().apply { setResult(v) }
  private fun failed(e: Exception) = ResultTask().apply { setException(e) }
  private fun tr(t: Any?, kind: Int, p: Any?) = TaskRunnable(t, kind, p).run()
  private fun idle() = shadowOf(Looper.getMainLooper()).idle()
  private inline fun <reified T : Throwable> throws(noinline f: () -> Unit): T = assertThrows(T::class.java, f)
  /**
   * Hands f a countdown callback and fails if it is not called within 5 seconds.
   */
  private fun latch(f: (() -> Unit) -> Unit) { val l = CountDownLatch(1); f { l.countDown() }; assertTrue(l.await(5, TimeUnit.SECONDS)) }

  /**
   * connectService records its accessor and scopes unless fail is set, in which case it throws
   * SecurityException. disconnect records its reason in the same list.
   */
  private class Client(val signIn: Boolean) : app.session.SessionLogger {
    val calls = mutableListOf<Any?>(); var fail = false
    override fun requiresSignIn() = signIn
    override fun connectService(a: AccountAccessor?, s: MutableSet<Any?>?) { if (fail) throw SecurityException(); calls.add(listOf(a, s)) }
    override fun defaultScopes(): MutableSet<Any?> = mutableSetOf("d")
    override fun disconnect(reason: String?) { calls += reason }
  }

  @Test fun listenerRelay() {
    val got = mutableListOf<Any?>(); val e = IOException(); val t = done("x")
    // Kind 10 passes the result to a success listener, 9 the exception to a failure listener, and
    // 8 the task itself to a completion listener. A null listener with kind 10 is tolerated.
    for ((task, kind, l) in listOf(Triple(t, 10, SuccessListener { got += it }), Triple(failed(e), 9, FailureListener { got += it }),
        Triple(t, 8, CompletionListener { got += it }), Triple(t, 10, null))) tr(task, kind, ListenerRelay(Any(), l, null))
    // The cancel listener's executor receives a DispatchRunnable and runs it inline, so "c" is
    // recorded before the assert.
    ResultTask().apply { addOnCanceledListener({ assertTrue(it is DispatchRunnable); it.run() }) { got += "c" }; setCanceled() }
    assertEquals(listOf("x", e, t, "c"), got)
    // Relaying a failure from a successful task has no exception to pass and throws
    // NullPointerException.
    throws<NullPointerException> { tr(t, 9, ListenerRelay(Any(), FailureListener {}, null)) }
  }

  @Test fun continuations() {
    val r = List(3) { ResultTask() }; val later = ResultTask()
    tr(done(1), 6, ContinuationRunner({ 42 }, r[0]))
    // Kind 7 waits on the returned task, so r[1] gets "y" only once later completes.
    tr(done(1), 7, ContinuationRunner({ later }, r[1]))
    // Kind 11 maps the result through the mapper's task, so done(2) becomes 4.
    tr(done(2), 11, ListenerRelay(SuccessMapper { done(it as Int * 2) }, null, r[2]))
    later.setResult("y")
    assertEquals(listOf(42, "y", 4), r.map { it.result })
  }

  @Test fun continuationFailures() {
    val io = IOException(); val r = List(5) { ResultTask() }
    // The body calls fail(), so it must not run: a canceled source cancels r[0] directly.
    tr(ResultTask().apply { setCanceled() }, 6, ContinuationRunner({ fail() }, r[0]))
    // Reading result on the failed source leaves r[1] failed with the same io instance.
    tr(failed(io), 6, ContinuationRunner({ it.result }, r[1]))
    tr(done(1), 7, ContinuationRunner({ null }, r[2]))
    // With a failed source the mapper is skipped and r[3] takes the source's exception.
    tr(failed(io), 11, ListenerRelay(SuccessMapper { done(it) }, null, r[3]))
    // A CancellationException thrown by the mapper cancels r[4] instead of failing it.
    tr(done(1), 11, ListenerRelay(SuccessMapper { throw CancellationException() }, null, r[4]))
    assertTrue(r[0].isCanceled && r[4].isCanceled && r[1].exception === io && r[3].exception === io)
    assertEquals("Continuation returned null", r[2].exception!!.message)
  }

  @Test fun callableIntoSource() {
    val c = List(3) { FutureCompleter() }; val io = IOException()
    tr(c[0], 19, Callable { 7 })
    tr(c[1], 19, Callable { throw io })
    tr(c[2], 19, Callable { throw CancellationException() })
    val f = c.map { it.future as PendingTask }
    // Kind 19 turns a value into a result, an exception into an error and a CancellationException
    // into cancellation.
    assertTrue(f[0].result() == 7 && f[1].error() === io && f[2].isCancelled)
    // The completer is already complete, so setting it again throws.
    throws<IllegalStateException> { tr(c[0], 19, Callable { 8 }) }
  }

  @Test fun callableTaskForwarded() {
    val later = SimpleTask()
    val c = listOf(Callable { SimpleTask().apply { setResult("x") } }, Callable { later }, Callable { throw CancellationException() },
      Callable { null }).map { app.wrapper.FutureCompleter().apply { TaskRunner(it, 2, this).run() } }
    // A completed task is copied, a pending one is awaited (result still null), cancellation
    // carries over, and a null task becomes a NullPointerException error.
    assertTrue(c[0].result == "x" && c[1].result == null && c[2].cancelled && c[3].error is NullPointerException)
    later.setResult("y")
    assertEquals("y", c[1].result)
    // After the forwarded value arrives the completer is complete, so a manual set throws.
    throws<IllegalStateException> { c[1].set("z") }
  }

  @Test fun oneShotError() {
    val a = MapBridgeAdapter(28); val t = a.target as CompletionTask; val c = app.wrapper.FutureCompleter()
    val io = IOException(); t.completionListeners.add(CompletionForwarder(c, 0))
    a.setError(io)
    // setError completes the task and passes the same error through the registered forwarder.
    assertTrue(t.completed && t.error === io && c.error === io)
    assertEquals("Cannot set the error on a completed task.", throws<IllegalStateException> { a.setError(io) }.message)
  }

  /**
   * Records dispatched blocks instead of running them, and returns a fixed answer from
   * isDispatchNeeded, so the test controls when worker runnables execute.
   */
  private class Disp(val need: Boolean) : TaskDispatcher() {
    val sent = mutableListOf<Runnable>()
    override fun dispatch(context: CoroutineContext, block: Runnable) { sent += block }
    override fun isDispatchNeeded(context: CoroutineContext) = need
  }

  @Test fun boundedWorker() {
    val errors = mutableListOf<Throwable>(); val me = Thread.currentThread(); val old = me.uncaughtExceptionHandler
    // The handler collects the IOException thrown by task 3, which shows that the worker reports
    // the error and keeps going; the old handler is restored afterwards.
    me.setUncaughtExceptionHandler { _, e -> errors += e }
    for (need in listOf(true, false)) {
      val d = Disp(need); val b = BoundedDispatcher(d, 1); val ran = mutableListOf<Int>()
      repeat(20) { i -> b.dispatch(EmptyCoroutineContext, Runnable { ran += i; if (i == 3) throw IOException() }) }
      // With a parallelism of 1, all 20 blocks share one worker runnable, so exactly one was
      // dispatched.
      d.sent.single().run()
      // When dispatch is needed, the worker stops after 16 blocks and re-dispatches itself.
      // Otherwise it runs all 20.
      assertEquals(if (need) 16 else 20, ran.size)
      if (need) d.sent[1].run()
      // The second run handles the remaining 4. Both dispatches sent the same runnable instance.
      assertTrue(ran == (0..19).toList() && d.sent.toSet().size == 1)
    }
    me.uncaughtExceptionHandler = old
    assertTrue(errors.size == 2 && errors[0] is IOException)
  }

  @Test fun serialQueues() {
    val sub = mutableListOf<Runnable>(); var ran = 0
    for (ex in listOf(QueuedExecutor { sub += it }, executor.QueuedExecutor { sub += it })) {
      ex.execute { throw IOException() }
      ex.execute { ran++ }
    }
    // Each executor submits only its first task. The second waits behind it, so two runnables in
    // all.
    assertEquals(2, sub.size)
    // Running each first task rethrows its IOException, but it has already submitted the waiting
    // task as sub[2] or sub[3], so the queue does not stall.
    for (i in 0..3) if (i < 2) throws<IOException> { sub[i].run() } else sub[i].run()
    assertEquals(2, ran)
  }

  @Test fun workerLoop() {
    val ex = TaskExecutor(); val q = TaskQueue("q"); var t2: Thread? = null
    latch { go ->
      ex.ready.add(object : QueuedTask("t1") { override fun runOnce() = throw IllegalStateException() }.apply { queue = q })
      ex.ready.add(object : QueuedTask("t2") { override fun runOnce() { t2 = Thread.currentThread(); go() } }.apply { queue = q })
      // t1's exception escapes run on the test thread, yet t2 still runs, on another thread.
      throws<IllegalStateException> { DispatchRunnable(99, ex).run() }
    }
    assertNotSame(Thread.currentThread(), t2)
  }

  @Test fun eventBusPost() {
    val got = mutableListOf<Any?>(); val r = TaskRunnable(PostDispatcher())
    (r.target as com.reactnativecommunity.geolocation.o_2).add(PendingPost("ev", app.util.ValueConsumer { got += it }))
    r.run()
    assertEquals(listOf("ev"), got)
    // The posted event was consumed by the first run, so a second run with nothing queued throws.
    throws<IllegalStateException> { r.run() }
  }

  @Test fun releaseBatch() {
    val p = pending.PendingList(); val order = mutableListOf<String>()
    val r3 = PendingCallback { order += "r3" }
    (p.queue as ArrayList<Any>).addAll(listOf(PendingCallback { order += "r1"; (p.queue as ArrayList<Any>).add(r3) }, PendingCallback { order += "r2" }))
    DispatchRunnable(16, p).run()
    assertEquals(listOf("r1", "r2"), order)
    // Only the callbacks queued at the start run. r3 waits for the next batch and the running list
    // is emptied.
    assertTrue(p.running.isEmpty() && p.queue == listOf(r3))
  }

  @Test fun throttledExecutor() {
    val te = ThrottledExecutor(2); val threads = arrayOfNulls<Thread>(21)
    latch { go ->
      fun nest(n: Int) { te.execute { threads[n] = Thread.currentThread(); if (n < 20) nest(n + 1) else go() } }
      nest(1)
    }
    // Nested executions 1 to 15 run inline on the calling thread, and 16 to 20 run on another
    // thread.
    assertEquals(List(20) { it < 15 }, threads.drop(1).map { it === Thread.currentThread() })
    // The executor's thread-local holds nothing once the chain has unwound.
    assertNull((te.state as ThreadLocal<*>).get())
  }

  @Test fun uiExecutor() {
    val order = mutableListOf<Int>()
    for (op in listOf(1, 0, 2, 6)) UiExecutor(op).execute { order += op }
    // Ops 1 and 0 run inline, while 2 and 6 are posted to the main looper until idle.
    assertEquals(listOf(1, 0), order)
    idle()
    assertEquals(listOf(1, 0, 2, 6), order)
    var prio = 0; TaskRunner(null, 21, Runnable { prio = Process.getThreadPriority(Process.myTid()) }).run()
    // Kind 21 runs the runnable at thread priority 10, the platform's background priority.
    assertEquals(10, prio)
  }

  @Test fun threadCheckSpread() {
    val a = MapBridgeAdapter()
    repeat(2) { a.checkThread() }
    var err: Throwable? = null
    // checkThread passes on the thread that first called it and throws IllegalStateException from
    // any other.
    Thread { err = runCatching { a.checkThread() }.exceptionOrNull() }.apply { start(); join() }
    var n = 0; app.delegates.DelegateHolder(0, app.actions.ActionTarget { n++ }).fire()
    assertTrue(err is IllegalStateException && n == 1 && Math.abs(a.now() - System.currentTimeMillis()) < 1000)
    val s = MapBridgeAdapter(23)
    // Arrays, lists, iterables and iterators are flattened in order, and null adds nothing.
    for (x in listOf(arrayOf(1, 2), listOf(3), sequenceOf(4).asIterable(), listOf(5).iterator(), null)) s.addSpread(x)
    assertEquals(listOf(1, 2, 3, 4, 5), s.target)
    // An int array is not a supported source and is named by its JVM class name "[I".
    assertEquals("Don't know how to spread class [I", throws<UnsupportedOperationException> { s.addSpread(intArrayOf(1)) }.message)
  }

  @Test fun suppressedClose() {
    val e = IOException(); val x = IllegalStateException(); val bad = Closeable { throw x }
    // With a primary exception, the close failure is added to it as suppressed; with null, it is
    // thrown.
    bad.closeSuppressed(e)
    assertSame(x, throws<IllegalStateException> { bad.closeSuppressed(null) })
    class Pool : ForkJoinPool(1), ResourceHandle
    val p = Pool()
    ScreenUtils.closeQuietly(p, null)
    ScreenUtils.closeQuietly(object : ResourceHandle {}, e)
    // closeQuietly shuts the pool down, and for a handle with nothing to close it records an
    // IllegalArgumentException on e.
    assertTrue(p.isTerminated && e.suppressed[0] === x && e.suppressed[1] is IllegalArgumentException)
  }

  @Test fun formatAndCompare() {
    // Chars and numbers are appended as text and null as "null".
    assertEquals("xnull5", buildString { appendElement('x', null); appendElement(null, null); appendElement(5, null) })
    assertTrue(Float.NaN.isNaN && !1f.isNaN)
    val u = ScreenUtils
    // null sorts before any value, and two nulls compare equal.
    assertEquals(listOf(-1, 1, 0), listOf(u.compareNullable(null, 1), u.compareNullable(2, 1), u.compareNullable<Int>(null, null)))
    u.checkRange(3, 3)
    assertEquals("toIndex (4) is greater than size (3).", throws<IndexOutOfBoundsException> { u.checkRange(4, 3) }.message)
    val l = listOf(1); val b = BridgeLambda(2, l); val ref = ItemRef(); val b3 = BridgeLambda(3, ref)
    // The collection appended to itself prints as "(this Collection)". The ItemRef check is true
    // only for the same instance.
    assertEquals(listOf("(this Collection)", "7", true, false), listOf(b(l), b(7), b3(ref), b3(ItemRef())))
  }

  @Test fun lazyByMode() {
    for (mode in L5.b_2.values()) {
      var n = 0; val lazy = createLazy(mode, Z5.a_2 { ++n })
      // For every mode the initializer runs once, on first access, and later reads reuse that
      // value.
      assertTrue(!lazy.isInitialized() && lazy.value == 1 && lazy.value == 1 && lazy.isInitialized())
    }
  }

  @Test fun channelPump() = runBlocking {
    fun ch(vararg v: Any) = Channel<Any?>(Channel.UNLIMITED).apply { v.forEach { trySend(it) } }
    suspend fun pump(c: Channel<Any?>, f: m6.c_2) = runCatching { pumpChannel(f, l6.n_2(l6.d_2(c)), true) }.exceptionOrNull()
    val got = mutableListOf<Any?>(); val io = IOException(); val c2 = ch(1)
    pump(ch(1, 2).apply { close() }) { got += it }
    // A closed channel is drained completely. A consumer exception ends the pump and is returned.
    assertTrue(got == listOf(1, 2) && pump(c2) { throw io } === io)
    val cause = c2.receiveCatching().exceptionOrNull()
    // The failure cancels the channel with a CancellationException whose cause is the consumer's
    // exception.
    assertTrue(cause is CancellationException && cause.cause === io)
  }

  @Test fun interception() {
    fun impl(i: Any?) = object : R5.c_2() { override fun f() = P5.h_2 { if (it === P5.e_2.i) i else null } }
    val c = impl(object : j6.s_2() {}); val first = c.intercepted()
    // intercepted wraps the continuation once and returns the cached wrapper on later calls.
    assertTrue(first is o6.g && first === c.intercepted())
  }

  @Test fun listenerRegistration() {
    val l = Any(); val ex = Executor { it.run() }; val reg = createListenerRegistration(l, "t", ex)
    assertTrue(reg.b === l && reg.a === ex)
    // A null executor is rejected with this message, and an empty type with
    // IllegalArgumentException.
    assertEquals("Executor must not be null", throws<NullPointerException> { createListenerRegistration(l, "t", null) }.message)
    throws<IllegalArgumentException> { createTypedListenerRegistration("", l) }
  }

  @Test fun holders() {
    val e = Exception(); val x = Exception()
    // The reflective addSuppressed handle behaves like a direct call.
    support.throwable.ThrowableCompat.addSuppressedMethod!!.invoke(e, x)
    assertSame(x, e.suppressed.single())
    assertSame(ThreadLocalRandom.current(), app.random.ThreadLocalRandomProvider().random)
  }

  @Test fun connectAndSignIn() {
    val fails = mutableListOf<Int>()
    val k = ApiKey("k"); val mgr = ApiManager().apply { connections[k] = ApiConnection { r, _ -> fails += r.j } }
    val plain = Client(false); val conn = ClientConnection(plain, mgr, k)
    // A zero result on a client that needs no sign-in connects at once with the default scopes and
    // a null accessor.
    tr(a_2(0), 20, conn)
    assertTrue(conn.connected && plain.calls == listOf(listOf(null, setOf("d"))))
    plain.fail = true
    // connectService throws here, so the client is disconnected with the broker message and
    // failure 10 is reported.
    tr(a_2(0), 20, conn)
    tr(a_2(7), 20, conn)
    assertEquals("Failed to get service from broker.", plain.calls.last())
    val client = Client(true); val c2 = ClientConnection(client, mgr, k)
    // This client needs sign-in, so a zero result makes no connectService call yet.
    tr(a_2(0), 20, c2)
    var outs = 0
    val cm = ConnectionManager(c2, setOf("s"), ConnectionManager.SignInClient { outs++ })
    val acc = object : AccountAccessorStub() {}
    // Only the first response, codes 0 and 0 with an accessor, connects with scope "s". The others
    // report 8, 5 and 4, and the sign-in client is called for all four.
    for ((code, status, b) in listOf(Triple(0, 0, acc), Triple(8, 0, acc), Triple(0, 5, acc), Triple(0, 0, null)))
      tr(SignInResponse(a_2(code), ResolveAccountResult(a_2(status), b)), 22, cm)
    // Reconnecting reuses the stored accessor, which adds the second recorded call.
    tr(a_2(0), 20, c2)
    mgr.connections.clear()
    // With no connection registered for the key, the failure is not reported, so fails stays at
    // five entries.
    tr(a_2(7), 20, conn)
    assertTrue(outs == 4 && fails == listOf(10, 7, 8, 5, 4))
    assertTrue(c2.accountAccessor === acc && client.calls == List(2) { listOf(acc, setOf("s")) })
  }

  @Test fun failureResolution() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get(); val host = LifecycleHost()
    activity.fragmentManager.beginTransaction().add(host, "h").commitNow()
    val handled = mutableListOf<Int>()
    val cb = object : ResolutionCallback(host, GoogleApiAvailability()) {
      override fun handleFailure(result: a_2, clientId: Int) { handled += listOf(result.j, clientId) }
    }
    val pi = PendingIntent.getActivity(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
    cb.started = true
    // A failure carrying a PendingIntent starts the resolution activity for result with request
    // code 1.
    tr(FailedConnection(a_2(4, pi), 3), 99, cb)
    val started = shadowOf(activity).nextStartedActivityForResult; val i = started.intent
    assertTrue(started.requestCode == 1 && i.component!!.className.endsWith(".GoogleApiActivity") &&
      i.getParcelableExtra<PendingIntent>("pending_intent") === pi && !i.getBooleanExtra("notify_manager", true))
    cb.failedResult.set(FailedConnection(a_2(8), 3))
    // Code 8 with no intent goes to handleFailure with the client id and clears the stored
    // failure.
    tr(FailedConnection(a_2(8), 3), 99, cb)
    assertTrue(cb.failedResult.get() == null && handled == listOf(8, 3))
  }
}
