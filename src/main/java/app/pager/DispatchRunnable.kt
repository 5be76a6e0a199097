/*
 * Packs up to three arguments with an integer selector so one Runnable class can carry several
 * unrelated deferred calls. run switches on type: 0 and 4 to 7 forward the arguments to static
 * helpers, 1 signals a condition once, 2 starts an emoji font load, 3 ends a fragment view
 * transition, and any other value fills a cache entry. No state exists beyond the four constructor
 * values, and an argument of the wrong type for the chosen branch fails with ClassCastException.
 */
package app.pager

import android.os.Bundle
import android.view.View
import androidx.emoji2.text.j_2
import androidx.emoji2.text.l_2
import androidx.emoji2.text.q_2
import app.delegates.EntryStore
import app.screens.util.FontLoadRequest
import app.screens.util.ScreenUtils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.dialog.DialogModule
import com.facebook.react.uimanager.V_2
import com.mapbox.common.LifecycleMonitorAndroid
import com.mapbox.common.LifecycleMonitoringState
import com.reactnativepagerview.PagerViewViewManager
import com.quarizo.telrinex.modules.TELRINEXModule
import com.quarizo.telrinex.modules.TELRINEXSnapshotModule
import dialogs.DialogHelper
import emoji.EmojiConfigs
import app.cache.CacheKey
import outputs.EntryOutput
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.m_2
import widget.PagerWidget

/**
 * Type picks the action, and each branch casts owner, target and payload to the types it
 * expects.
 */
class DispatchRunnable(
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                PagerViewViewManager.a(
                    owner as PagerWidget,
                    target as V_2,
                    payload as PagerContainer
                )
            }
            // Sets i and signals only while i is false, so repeated runs wake a waiter at most
            // once; the return inside try still unlocks in the finally block.
            1 -> {
                val lock = owner as ReentrantLock
                val flag = target as m_2
                val condition = payload as Condition
                lock.lock()
                try {
                    if (!flag.i) {
                        flag.i = true
                        condition.signal()
                    }
                    return
                } finally {
                    lock.unlock()
                }
            }
            2 -> {
                val request = owner as FontLoadRequest
                val callback = target as androidx.emoji2.text.MetadataRepoLoaderCallback
                val executor = payload as ThreadPoolExecutor
                try {
                    val config = EmojiConfigs.createConfig(request.source)
                    // A missing config throws into the catch below, so the callback sees the same
                    // failure path as any error raised while loading.
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    } else {
                        val loader = config.b as q_2
                        // The executor is assigned while holding loader.d.
                        synchronized(loader.d) { loader.f = executor }
                        (config.b as j_2).a(l_2(callback, executor))
                        return
                    }
                } catch (th: Throwable) {
                    callback.onLoadFailed(th)
                    // The executor is shut down only on failure; on success it has been handed on
                    // to the loader.
                    executor.shutdown()
                    return
                }
            }
            3 -> {
                val operation = owner as androidx.fragment.app.j_2
                val view = target as View
                val status: androidx.fragment.app.f_2 = payload as androidx.fragment.app.e_2
                // operation.a ends the transition of the view before status.d() runs.
                operation.a.endViewTransition(view)
                status.d()
                return
            }
            4 -> TELRINEXModule.d(owner as TELRINEXModule, target as String, payload as Promise)
            5 -> TELRINEXSnapshotModule.a(
                owner as TELRINEXSnapshotModule,
                target as ReadableMap,
                payload as Promise
            )
            6 -> LifecycleMonitorAndroid.a(
                owner as Map.Entry<*, *>,
                target as LifecycleMonitoringState,
                payload as String
            )

            7 -> {
                DialogModule.a(
                    owner as DialogHelper,
                    target as Bundle,
                    payload as Callback
                )
            }
            else -> {
                // Reached for every type outside 0 to 7. Whatever fillEntry does, the finally
                // block replaces the stored entry with the output and closes it, so payload must
                // be non-null.
                val holder: DiskCacheWriter = owner as DiskCacheWriter
                val key: CacheKey = target as CacheKey
                val output: EntryOutput? = payload as EntryOutput?
                val fetcher: EntryStore = holder.fetcher
                try {
                    holder.fillEntry(key, output)
                    return
                } finally {
                    fetcher.replaceEntry(key, output!!)
                    output.close()
                }
            }
        }
    }
}
