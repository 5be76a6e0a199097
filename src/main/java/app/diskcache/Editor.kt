/*
 * Represents one edit of a disk cache entry, and also binds a listener holder; the constructor
 * decides which role the shared fields play. In the cache role, newSink opens writers on the
 * entry's dirty files, and commit or abort return the edit through completeEdit under the cache's
 * lock, with done making each editor finish once. In the holder role, holder fields are read and
 * cleared under this object's lock, and listener calls run outside it.
 */
package app.diskcache

import androidx.emoji2.text.f_2
import app.utils.sink as fileSink
import callbacks.DispatchFunction
import dispatch.DispatchAction
import lrucache.CacheEntry
import lrucache.DiskCache
import lrucache.GuardedSink
import v3.i_2 as ListenerKey
import remote.RemoteCall
import sinks.DiscardingSink
import H6.B_2 as Sink
import sources.SourceItem
import tasks.HolderOptions
import tasks.TaskResult
import java.io.File
import java.io.FileNotFoundException

class Editor : RemoteCall, HolderBinding {

    /**
     * Per-index flags marking which dirty files got a sink while the entry is not yet readable;
     * null once it is readable, and sized for indexes 0 and 1 only.
     */
    @JvmField
    val written: Any?
    @JvmField
    var done: Boolean = false
    @JvmField
    var entry: Any?

    constructor(client: ListenerClient, holder: f_2, target: ListenerTarget) {
      cache = client
      done = true
      entry = holder
      written = target
    }

    constructor(options: HolderOptions) {
      written = DispatchAction(14)
      entry = options.item as SourceItem
      cache = options.handler as DispatchAction
      done = options.active
    }

    constructor(cache: DiskCache, entry: CacheEntry) {
      this.cache = cache
      this.entry = entry
      written = if (entry.readable) null else BooleanArray(2)
    }

    fun newSink(index: Int): Sink {
      synchronized (cache as DiskCache) {
        check(!done)
        // An editor that is no longer the entry's writer gets a sink that drops every write, so a
        // stale edit leaves the files alone.
        if ((entry as CacheEntry).writer != this) {
          return DiscardingSink()
        }
        if (!(entry as CacheEntry).readable) {
          (written as BooleanArray)[index] = true
        }
        val file = (entry as CacheEntry).dirtyFiles[index] as File
        val sink = try {
          fileSink(file)
        } catch (e: FileNotFoundException) {
          // Attempt to recreate the cache directory.
          file.parentFile.mkdirs()
          try {
            fileSink(file)
          } catch (e: FileNotFoundException) {
            // We are unable to recover. Silently eat the writes.
            return DiscardingSink()
          }
        }
        return GuardedSink(sink, DispatchFunction(1, this))
      }
    }

    fun commit() {
      synchronized (cache as DiskCache) {
        check(!done)
        if ((entry as CacheEntry).writer == this) {
          (cache as DiskCache).completeEdit(this, true)
        }
        // done is set even when the editor was no longer the writer, so a second commit or abort
        // fails the check above.
        done = true
      }
    }

    fun abort() {
      synchronized (cache as DiskCache) {
        check(!done)
        if ((entry as CacheEntry).writer == this) {
          (cache as DiskCache).completeEdit(this, false)
        }
        done = true
      }
    }

    /**
     * Runs without the cache lock: if the cache is readable the edit is aborted, otherwise the
     * entry is only marked zombie, and done stays unchanged.
     */
    fun detach() {
      if ((entry as CacheEntry).writer == this) {
        if ((cache as DiskCache).readable) {
          (cache as DiskCache).completeEdit(this, false)
        } else {
          (entry as CacheEntry).zombie = true
        }
      }
    }

    override fun accept(client: Any?, result: Any?) {
      val service = client as ListenerService?
      val taskResult = result as TaskResult?
      val key: ListenerKey?
      val active: Boolean
      synchronized (this) {
        key = (entry as f_2).c as ListenerKey?
        active = done
        val holder = entry as f_2
        holder.b = null
        holder.c = null
      }
      if (key == null) {
        taskResult!!.setResult(false)
        return
      }
      service!!.removeListener(key, active, taskResult)
    }

    override fun release() {
      val key = synchronized (this) {
        done = false
        (entry as f_2).c as ListenerKey?
      }
      if (key != null) {
        (cache as ListenerClient).unregisterListener(key, 2441)
      }
    }

    /**
     * Clears the old holder only when a different instance arrives; passing the current holder
     * changes nothing.
     */
    @Synchronized
    override fun setEntry(newEntry: f_2) {
      val current = entry as f_2
      if (current !== newEntry) {
        current.b = null
        current.c = null
        entry = newEntry
      }
    }

    @Synchronized
    override fun getHolder(): f_2 = entry as f_2

    /**
     * Holds a DiskCache, ListenerClient or DispatchAction depending on the constructor, and each
     * method casts it, so calling a method of the other role throws ClassCastException.
     */
    @JvmField
    val cache: Any
  }
