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
 * Type picks the action, and each branch casts owner, file and _uri_fetcher to the types it
 * expects.
 */
class DispatchRunnable(
    @JvmField val owner: Any?,
    @JvmField val file: Any?,
    @JvmField val _uri_fetcher: Any?,
    @JvmField val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                PagerViewViewManager.a(
                    owner as PagerWidget,
                    file as V_2,
                    _uri_fetcher as PagerContainer
                )
            }
            1 -> {
                val lock = owner as ReentrantLock
                val m = file as m_2
                val condition = _uri_fetcher as Condition
                lock.lock()
                try {
                    // The flag is set under the lock before signalling, so a waiter that checks it
                    // cannot miss the wake-up. Repeat runs signal nothing. The return still
                    // unlocks through finally.
                    if ((!m.i)) {
                        m.i = true
                        condition.signal()
                    }
                    return
                } finally {
                    lock.unlock()
                }
            }
            2 -> {
                val request = owner as FontLoadRequest
                val r = file as androidx.emoji2.text.MetadataRepoLoaderCallback
                val executor = _uri_fetcher as ThreadPoolExecutor
                // A missing config is thrown here and caught below like any other setup failure:
                // the failure is reported and the executor is shut down.
                try {
                    val g = EmojiConfigs.createConfig(request.source)
                    if ((g == null)) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    } else {
                        val q = g.b as q_2
                        // The executor is assigned while holding q.d.
                        synchronized(q.d) { q.f=executor }
                        (g.b as j_2).a(l_2(r, executor))
                        return
                    }
                } catch (th: Throwable) {
                    r.onLoadFailed(th)
                    executor.shutdown()
                    return
                }
            }
            3 -> {
                val operation = owner as androidx.fragment.app.j_2
                val entry = file as View
                val status: androidx.fragment.app.f_2 = _uri_fetcher as androidx.fragment.app.e_2
                operation.a.endViewTransition(entry)
                status.d()
                return
            }
            4 -> TELRINEXModule.d(owner as TELRINEXModule, file as String, _uri_fetcher as Promise)
            5 -> TELRINEXSnapshotModule.a(
                owner as TELRINEXSnapshotModule,
                file as ReadableMap,
                _uri_fetcher as Promise
            )
            6 -> LifecycleMonitorAndroid.a(
                owner as Map.Entry<*, *>,
                file as LifecycleMonitoringState,
                _uri_fetcher as String
            )

            7 -> {
                DialogModule.a(
                    owner as DialogHelper,
                    file as Bundle,
                    _uri_fetcher as Callback
                )
            }
            else -> {
                val holder: DiskCacheWriter = owner as DiskCacheWriter
                val key: CacheKey = file as CacheKey
                val output: EntryOutput? = _uri_fetcher as EntryOutput?
                val fetcher: EntryStore = holder.fetcher
                // Output is replaced and closed even when fillEntry throws. A null output makes
                // the finally block throw NullPointerException.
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
