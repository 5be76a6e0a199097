/*
 * Robolectric tests that check byte-level plumbing: cookie and HTTP date parsing, sinks and
 * sources, a disk LRU editor and write-back job, cache keys, encoded-image staging, bitmap pools,
 * a post-processing queue, transcoding, animation JSON downloads, HTTP transfers and image size
 * checks. Most tests build the object under test directly and assert on values, callbacks or
 * recorded logs. Shared state is limited to the per-test TemporaryFolder, the ShadowLog buffer
 * read through warn, and one static pipeline field that imagePipelineAccess sets and then resets
 * to null.
 */
package jobs

import android.graphics.Bitmap
import android.net.Uri
import app.bridge.BridgeLambda
import app.cache.*
import app.delegates.DelegateHolder
import app.diskcache.Editor
import app.dispatch.MapBridgeAdapter
import app.dispatch2.DispatchRunnable
import app.image.ImageInfo
import app.imaging.ImageBuffer
import app.pager.DiskCacheWriter
import app.refs.SharedRef
import app.screens.util.ScreenUtils
import app.sizing.MinimumImageSize
import app.utils.*
import app.wrapper.DelegatingHandler
import com.facebook.imagepipeline.producers.*
import com.rnfs.*
import com.sun.net.httpserver.HttpServer
import imaging.CloseableRef
import java.io.*
import java.net.*
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.function.ObjIntConsumer
import java.util.zip.*
import lrucache.*
import media.mime.MimeTypes
import org.junit.Assert.*
import org.junit.*
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import outputs.EntryOutput
import pipeline.PipelineConfig
import s6.A_2
import sinks.DiscardingSink
import support.BitmapHandler
import weights.*

private typealias Headers = Map<String, List<String>>

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class BytesJobsTest {
  // JUnit creates a fresh folder before each test and deletes it afterwards, so files written by
  // one test never reach another.
  @get:Rule val tmp = TemporaryFolder()

  // Keeps only the first line of each message logged under the tag, so a warning that carries a
  // stack trace is compared by its headline alone.
  private fun warn(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg.lines()[0] }
  // The reified wrapper returns the thrown exception with its exact type, so callers can assert on
  // its message; block returns Any? so expressions can be passed as they are.
  private inline fun <reified T : Throwable> fails(noinline block: () -> Any?): T = assertThrows(T::class.java) { block() }

  // When fail is set, both get and put throw IOException. Otherwise get returns one "cookie" entry
  // holding two raw values plus a "Set-Cookie" entry, and put records the headers it receives in
  // saved.
  private class Jar(val fail: Boolean) : CookieHandler() {
    var saved: Headers? = null
    override fun get(u: URI, h: Headers) =
      if (fail) throw IOException() else mapOf("cookie" to listOf("a=1; \$Path=/; b=\"x\"", "c"), "Set-Cookie" to listOf("z=9"))
    override fun put(u: URI, h: Headers) { if (fail) throw IOException(); saved = h }
  }

  @Test fun cookiesThroughCookieHandler() {
    val jar = Jar(false)
    val cookies = DelegatingHandler(jar).f(A_2("http://Example.COM/p"))
    // "$Path=/" is skipped as an attribute, the quotes around x are removed, and the bare "c"
    // becomes a cookie with an empty value. The Set-Cookie entry adds no cookie, so only three
    // result.
    assertEquals(listOf("a=1", "b=x", "c="), cookies.map { it.toString().substringBefore(';') })
    assertEquals("c=; domain=example.com; path=/", cookies[2].toString())
    DelegatingHandler(jar).p(A_2("http://example.com/p"), cookies.take(1))
    // Saving writes a single Set-Cookie header, and the domain gains a leading dot.
    assertEquals(mapOf("Set-Cookie" to listOf("a=1; domain=.example.com; path=/")), jar.saved)
    val broken = DelegatingHandler(Jar(true))
    assertTrue(broken.f(A_2("http://example.com/p?q=1")).isEmpty())
    broken.p(A_2("http://example.com/p"), cookies)
    // When the jar throws, the warning keeps only scheme and host followed by "/...", so neither
    // the path nor the "?q=1" query appears in the log.
    assertEquals(listOf("Loading", "Saving").map { "$it cookies failed for http://example.com/..." }, warn("OkHttp"))
  }

  @Test fun httpDates() {
    // The first argument is the length of input to read; 29 covers the whole string.
    assertEquals(1623233894000L, parse(29, "Wed, 09 Jun 2021 10:18:14 GMT"))
    val s = "06-Nov-94 08:49:37 GMT 07 Dec 2000 09:00:00"
    // The string holds two dates, and the result equals the first one, with the two-digit year 94
    // read as 1994.
    assertEquals(784111777000L, parse(s.length, s))
    // An impossible day, a missing time of day and a year of 1500 are each rejected with
    // IllegalArgumentException.
    for (bad in listOf("31 Feb 2021 00:00:00", "Nov 06 1994", "06 Nov 1500 08:49:37")) fails<IllegalArgumentException> { parse(bad.length, bad) }
  }

  @Test fun multipartKeyEncoding() {
    val sb = StringBuilder()
    ScreenUtils.appendEncodedKey(sb, "a\"b\nc\r d")
    // The quote, LF and CR are percent-encoded as %22, %0A and %0D, the space stays as it is, and
    // the whole key is wrapped in quotes.
    assertEquals("\"a%22b%0Ac%0D d\"", sb.toString())
  }

  @Test fun sinksAndSources() {
    val out = ByteArrayOutputStream()
    bufferSink(outputSink(out)).apply { write("hi".toByteArray(), 0, 2); close() }
    assertEquals("hi", out.toString())
    val f = tmp.newFile()
    sink(f).apply { write("abc".toByteArray(), 0, 3); close() }
    val buf = ByteArray(9)
    val src = bufferSource(source(FileInputStream(f)))
    // The first read returns all 3 bytes even though 9 were requested, and the second returns -1
    // at end of file.
    assertEquals(listOf(3, -1), List(2) { src.read(buf, 0, 9) })
    val e = AssertionError("x: getsockname failed")
    assertFalse(isSockNameFailure(e))
    // The same message counts as a getsockname failure only once the error has a cause.
    assertTrue(isSockNameFailure(e.apply { initCause(IOException()) }))
    // Port 0 lets the OS pick a free loopback port, and a backlog of 1 is enough for the single
    // client.
    ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
      val client = Socket(server.inetAddress, server.localPort)
      server.accept().use { peer ->
        socketSink(client).apply { write("x".toByteArray(), 0, 1); flush() }
        assertEquals('x'.code, peer.getInputStream().read())
        client.soTimeout = 100
        // The peer sends nothing, so the 100 ms timeout expires and the source reports
        // SocketTimeoutException with the message "timeout".
        assertEquals("timeout", fails<SocketTimeoutException> { socketSource(client).read(buf, 0, 1) }.message)
        // The timed-out read leaves the client socket closed.
        assertTrue(client.isClosed)
      }
    }
  }

  @Test fun inputStreamCopiedIntoFile() {
    val f = tmp.newFile()
    val copy = BridgeLambda(1, f)
    assertEquals(Unit, copy("abc".byteInputStream()))
    assertEquals("abc", f.readText())
    // An empty stream does not count as success and raises IOException, and a null stream raises
    // FileNotFoundException.
    assertEquals("No data was copied to the destination file", fails<IOException> { copy("".byteInputStream()) }.message)
    fails<FileNotFoundException> { copy(null) }
  }

  @Test fun mimeTypeByPath() {
    // Extensions match regardless of case, and a directory prefix is ignored. A name with no
    // extension or with a trailing dot maps to null.
    assertEquals(listOf("video/x-matroska", "model/gltf-binary", "image/heic", null, null),
      listOf("a/clip.MKV", "m.glb", "p.HEIC", "file", "file.").map(MimeTypes::getMimeType))
  }

  @Test fun diskLruEditor() {
    val cache = DiskCache()
    // The directory "gone" does not exist. The entry holds 2 values, so a first commit needs both
    // indexes written.
    val entry = CacheEntry(File(tmp.root, "gone"), "k", 2)
    // Registers the new editor as the entry's writer, which newSink and commit check.
    fun edit() = Editor(cache, entry).also { entry.writer = it }
    fun Editor.put(i: Int, s: String) = bufferSink(newSink(i)).apply { write(s.toByteArray(), 0, s.length); close() }
    var ed = edit().apply { put(0, "abc") }
    // Only index 0 is written on an entry that is not yet readable, so commit fails. The failure
    // still clears the writer and deletes dirty file 0.
    fails<IllegalStateException> { ed.commit() }
    assertTrue(entry.writer == null && !entry.readable && !entry.dirtyFiles[0].exists())
    ed = edit().apply { put(0, "abc"); put(1, "d"); commit() }
    assertEquals("abc", entry.cleanFiles[0].readText())
    assertTrue(entry.readable && entry.writer == null)
    // After a successful commit the editor is no longer the entry's writer, so a second commit
    // throws.
    fails<IllegalStateException> { ed.commit() }
    val lost = Editor(cache, entry)
    ed = edit()
    // An editor that is not the entry's current writer receives a DiscardingSink.
    assertTrue(lost.newSink(1) is DiscardingSink)
    lost.abort()
    cache.readable = false
    ed.detach()
    // While the cache's readable flag is false, detach marks the entry as a zombie and keeps the
    // editor as its writer.
    assertTrue(entry.zombie && entry.writer == ed)
    cache.readable = true
    ed.newSink(1).close()
    ed.detach()
    // With the flag back on, detach releases the writer and deletes the dirty file that newSink
    // created for index 1.
    assertTrue(entry.writer == null && !entry.dirtyFiles[1].exists())
    val blocked = CacheEntry(tmp.newFile(), "k", 2)
    // The entry's directory here is a regular file, and newSink returns a DiscardingSink instead
    // of throwing.
    assertTrue(Editor(cache, blocked).also { blocked.writer = it }.newSink(0) is DiscardingSink)
  }

  @Test fun diskCacheWriteBack() {
    val log = ArrayList<String>()
    var fail = false
    val writer = DiskCacheWriter({ k, _ -> log += "unstage $k" }, { _, _ -> log += "disk"; if (fail) throw IllegalStateException() })
    val job = app.pager.DispatchRunnable(writer, StringCacheKey("k"), EntryOutput { log += "close" }, 9)
    job.run()
    fail = true
    fails<IllegalStateException> { job.run() }
    // Both runs log the same three steps in the same order, so unstaging and closing still happen
    // when the disk write throws, and the exception then reaches the caller.
    assertEquals(listOf("disk", "unstage k", "close").let { it + it }, log)
  }

  @Test fun diskStorageCacheFromConfig() {
    val order = Comparator<Any> { _, _ -> 0 }; val logger = Any(); val events = Any()
    val config = PipelineConfig().apply { version = 3; directoryPath = "/d"; directoryName = "img"; errorLogger = logger
      entryComparator = order; minimumSizeLimit = 1; lowSpaceSizeLimit = 4; defaultSizeLimit = 9; eventListener = events }
    // createPipeline is called twice on the same config to show that each call builds its own
    // executor.
    val (a, b) = List(2) { PaddingInsetsListener().createPipeline(config) }
    assertNotSame(a.executor, b.executor)
    // The directory is built as path/name/v plus version, so "/d", "img" and 3 give "/d/img/v3".
    assertEquals(File("/d/img/v3"), a.storage.directory)
    assertEquals(listOf(1L, 4L, 9L), a.limits.run { listOf(minimumSize, lowSpaceSize, defaultSize) })
    // One errorLogger object is handed to both the pipeline and its storage.
    assertEquals(listOf(order, events, logger, logger), a.run { listOf(entryComparator, eventListener, errorLogger, storage.errorLogger) })
    // The executors are shut down so their threads do not outlive the test.
    for (p in listOf(a, b)) (p.executor as ExecutorService).shutdown()
  }

  @Test fun cacheKeys() {
    val y = Uri.parse("a/b")
    val multi = MultiCacheKey(arrayListOf(StringCacheKey("x"), StringCacheKey("a/b?q")))
    // "a/b?q" matches the URI "a/b" but "a" does not. A multi key matches if any member matches,
    // an empty one matches nothing, and its uriString is taken from its first key.
    assertEquals(listOf(true, false, true, false, "x"), listOf(StringCacheKey("a/b?q").matches(y), StringCacheKey("a").matches(y),
      multi.matches(y), MultiCacheKey(arrayListOf<Any>()).matches(y), multi.uriString))
    fails<IndexOutOfBoundsException> { MultiCacheKey(arrayListOf<Any>()).uriString }
    fails<NullPointerException> { StringCacheKey(null) }
  }

  // Counts close calls, so the staging test can show that the underlying resource is closed only
  // once, and only after its last reference is released.
  private class Bytes : Closeable { var closed = 0; override fun close() { closed++ } }

  @Test fun encodedImageStagingCache() {
    val map = HashMap<Any?, Any?>()
    val staging = DelegateHolder(0, map)
    val k = StringCacheKey("k")
    val bytes = Bytes(); val shared = SharedRef(bytes)
    // Each call stores a new clone of the shared reference, so staged entries and the test's own
    // handle can be closed independently.
    fun buf() = ImageBuffer(SharedRef.cloneOrNull(shared))
    map[k] = buf()
    val copy = staging.getImage(k)!!
    staging.removeImage(k)
    copy.close()
    // removeImage closed the staged clone and the caller closed its copy, yet shared still holds a
    // reference, so the bytes stay open.
    assertTrue(map.isEmpty() && bytes.closed == 0)
    map[k] = copy
    assertNull(staging.getImage(k))
    // Looking up a reference that is already closed returns null, removes the entry and logs a
    // warning.
    assertTrue(map.isEmpty() && warn("DelegateHolder")[0].startsWith("Found closed reference"))
    fails<IllegalArgumentException> { staging.removeIfSame(k, copy) }
    map[k] = buf()
    // The candidate wraps a different underlying object, so removeIfSame leaves the entry in
    // place.
    staging.removeIfSame(k, ImageBuffer(SharedRef(Bytes())))
    assertTrue(map.containsKey(k))
    map[k] = buf()
    // A separate clone of the same shared value counts as the same image, so the entry is removed.
    buf().also { staging.removeIfSame(k, it) }.close()
    assertTrue(map.isEmpty())
    // A null value under a second key must not stop clearImages.
    map[k] = buf(); map[StringCacheKey("j")] = null
    shared.close()
    staging.clearImages()
    // shared is closed first, so clearing the last staged clone brings the close count to exactly
    // 1.
    assertTrue(map.isEmpty() && bytes.closed == 1)
  }

  @Test fun trackingBitmapPool() {
    val pool = DelegateHolder()
    val b = pool.get(5) as Bitmap
    // A request for 5 bytes gives a 1x3 bitmap of 6 bytes: two bytes per pixel, with 5/2 rounded
    // up to 3 pixels. The pool's target set tracks bitmaps that are handed out.
    assertEquals(listOf(1, 3, 6, setOf(b)), listOf(b.width, b.height, b.byteCount, pool.target))
    pool.release(b)
    // release recycles the bitmap and removes it from the tracked set.
    assertTrue(b.isRecycled && (pool.target as Set<*>).isEmpty())
    fails<IllegalArgumentException> { pool.get(0) }
  }

  @Test fun cacheEntryWeigher() {
    val weigher = MapBridgeAdapter(Weigher { (it as String).length })
    // The weight comes from the value inside the entry's reference, so "abc" weighs 3.
    assertEquals(3, weigher.weigh(WeighedEntry("k", CloseableRef("abc"))))
  }

  @Test fun bitmapConsumedAndRecycled() {
    val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    fails<IllegalStateException> { MapBridgeAdapter(BitmapHandler { check(!it.isRecycled); error("x") }).consume(bitmap) }
    // The handler sees a live bitmap and then throws, yet the bitmap is recycled anyway.
    assertTrue(bitmap.isRecycled)
  }

  @Test fun decodeBufferPool() {
    val pool = createBufferPool(E1.x_2().apply { a = E1.x_2.Config().apply { c = E1.x_2.Params().apply { d = 4 } } })
    assertFalse(pool.a(ByteBuffer.allocate(1)))
  }

  @Test fun imagePipelineAccess() {
    // Access before initialisation fails with a NullPointerException that carries this message.
    assertEquals("ImagePipelineFactory was not initialized!", fails<NullPointerException> { getImagePipeline() }.message)
    x1.j_2.o = x1.j_2()
    assertSame(getImagePipeline(), getImagePipeline())
    // Resetting the static field restores the uninitialised state for later tests.
    x1.j_2.o = null
  }

  @Test fun postProcessingDrain() {
    val posted = ArrayList<Runnable>()
    val done = ArrayList<Int>()
    lateinit var q: Q_2
    val first = CloseableRef(1)
    val next = CloseableRef(2)
    q = Q_2(Q_2.Producer { posted += it }, ObjIntConsumer { f, s ->
      done += s; if (s == 2) error("x")
      assertTrue(CloseableRef.isValid(f))
      // The consumer queues a second result while it runs, so the drain has more work when it
      // returns.
      synchronized(q) { q.g = next; q.h = 2; q.i = true }
    })
    // Seeds the queue with the first reference and status 1 before the drain runs.
    q.g = first; q.h = 1; q.i = true; q.j = true
    DispatchRunnable(11, q).run()
    // The first reference was valid inside the consumer and closed after it. The queued second
    // result led to one posted runnable instead of a nested call.
    assertTrue(done == listOf(1) && !CloseableRef.isValid(first) && posted.size == 1)
    fails<IllegalStateException> { posted[0].run() }
    // The consumer throws for status 2, yet the queue still clears g and i and closes the second
    // reference.
    assertTrue(done == listOf(1, 2) && q.g == null && !q.i && !CloseableRef.isValid(next))
  }

  @Test fun resizeAndRotate() {
    val seen = ArrayList<Any?>()
    var code = 0
    val listener = object : d_2.Listener {
      override fun c(x: Any?, n: String?) { seen += "start" }
      override fun i(x: Any?, n: String?, m: S0.e_2?) { seen += "done" }
      override fun k(x: Any?, n: String?, t: Throwable?, m: S0.e_2?) { seen += "fail" }
    }
    val consumer = object : V_2.Consumer {
      override fun g(s: Int, i: C1.g?) { seen += s; seen += i?.j }
      override fun e(t: Throwable) { seen += t.message }
    }
    val transcoder = object : J1.a_2 {
      override fun a(i: C1.g, o: OutputStream, r: Any?, z: Any?, n: Int) = J1.b_2(code).also { o.write(byteArrayOf(-1, -40, -1)) }
      override fun getIdentifier() = "t"
    }
    val job = DelegatingHandler(0, V_2(V_2.Producer(V_2.BufferFactory(E1.s_2(intArrayOf(16)))), consumer,
      d_2(d_2.Request(null, "200x150"), listener), true, V_2.TranscoderFactory { _, _ -> transcoder }))
    // Code 0 with status 0 reaches the consumer as status 16, and code 1 with status 1 as status
    // 1. Code 2 reports a listener failure on both passes, but the consumer's error arrives only
    // on the status-1 pass.
    for ((c, status) in listOf(0 to 0, 1 to 1, 2 to 0, 2 to 1)) { code = c; job.k(C1.g(W0.b_2.J(byteArrayOf(-1, -40, -1))), status) }
    // A null image is forwarded as status 4 with no listener events.
    job.k(null, 4)
    val jpeg = s1.b_2.a
    assertEquals(listOf("start", "done", 16, jpeg, "start", "done", 1, jpeg, "start", "fail",
      "start", "fail", "Error while transcoding the image", 4, null), seen)
  }

  @Test fun lottieNetworkResponse() {
    val dir = tmp.newFolder()
    val handler = DelegatingHandler(0, F0.c_2(0, dir))
    fun parse(url: String, body: ByteArray, type: String?, key: String?) =
      handler.parseComposition(RuntimeEnvironment.getApplication(), url, body.inputStream(), type, key).a
    val json = "{\"v\":\"5\"}".toByteArray()
    assertNotNull(parse("https://h/a.json", json, "application/json", "k"))
    assertEquals(listOf("lottie_cache_httpshajson.json"), dir.list()!!.toList())
    val zip = ByteArrayOutputStream().also { ZipOutputStream(it).use { z -> z.putNextEntry(ZipEntry("a.json")); z.write(json) } }
    // Zip bytes with no content type and no cache key still parse, and no file is written.
    assertNotNull(parse("https://h/a.lottie?v=2", zip.toByteArray(), null, null))
    val gz = ByteArrayOutputStream().also { GZIPOutputStream(it).use { z -> z.write(json) } }
    assertNotNull(parse("https://h/t", gz.toByteArray(), "application/gzip", "k"))
    assertNull(parse("https://h/b.json", "{".toByteArray(), null, "k"))
    // Gzip input is cached with ".gz". The invalid JSON returns null and leaves its file under the
    // ".json.temp" name.
    assertEquals(setOf("lottie_cache_httpshajson.json", "lottie_cache_httpsht.gz", "lottie_cache_httpshbjson.json.temp"), dir.list()!!.toSet())
  }

  @Test fun downloadAndUploadCompletion() {
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    server.createContext("/f") { it.sendResponseHeaders(200, 3); it.responseBody.use { o -> o.write("abc".toByteArray()) } }
    server.createContext("/up") { it.requestBody.readBytes(); it.sendResponseHeaders(200, -1); it.close() }
    server.start()
    try {
      // The server was bound to port 0, so the actual port is read back from its address.
      fun url(path: String) = URL("http://127.0.0.1:${server.address.port}/$path")
      val file = tmp.newFile()
      val got = ArrayList<Exception?>()
      for (path in listOf("f", "none")) {
        val down = DownloadParams().apply { src = url(path); dest = file; h = DownloadParams.Listener { got += it.c } }
        // "none".replace("f", "up") stays "none", so the second upload also targets a path with no
        // handler.
        val up = UploadParams().apply { this.url = url(path.replace("f", "up")); this.file = file; g = UploadParams.Listener { got += it.exception } }
        DispatchRunnable(13, com.rnfs.c_2(down)).run()
        DispatchRunnable(14, l_2(up, transfer.ErrorHolder())).run()
      }
      assertEquals("abc", file.readText())
      // Both requests to /none are answered with 404. The download reports FileNotFoundException
      // and the upload IOException, and the failed download leaves the file's "abc" intact.
      assertEquals(listOf(null, null, "FileNotFoundException", "IOException"), got.map { it?.javaClass?.simpleName })
    } finally {
      // The server is stopped in finally so its thread ends even when an assertion fails.
      server.stop(0)
    }
  }

  @Test fun imageLargeEnough() {
    val tall = ImageInfo(ByteArray(0)).apply { width = 1000; height = 3000; rotation = 90 }
    val wide = MinimumImageSize(3000, 1000)
    // A rotation of 90 swaps the sides, so 1000x3000 is checked as 3000x1000, which meets the
    // minimum.
    assertTrue(ScreenUtils.isImageLargeEnough(tall, wide))
    tall.rotation = 180
    // A rotation of 180 keeps 1000 wide, below 3000. Without a minimum, 1536 in both sides passes
    // and 1535 does not. 750x750 still passes a 1000x1000 minimum, and a null image fails.
    assertEquals(listOf(true, false, true, false, false), listOf(ScreenUtils.isLargeEnough(1536, 1536, null),
      ScreenUtils.isLargeEnough(1535, 1536, null), ScreenUtils.isLargeEnough(750, 750, MinimumImageSize(1000, 1000)),
      ScreenUtils.isImageLargeEnough(tall, wide), ScreenUtils.isImageLargeEnough(null, null)))
  }
}
