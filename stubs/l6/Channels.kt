// Stand-in for Kotlin coroutines internals (channels) (outside code that can't be had here); only the members this project calls.
package l6

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import java.util.concurrent.CancellationException

/** Receive-result markers: p = nothing received yet, l = the channel closed with a cause. */
object e_2 {
    @JvmField val p = Any()
    @JvmField val l = Any()
}

/** The channel a producer fills; m() = the cause it was closed with, once a receive has met it. */
class d_2(@JvmField val channel: Channel<Any?>) {
    @Volatile
    private var closeCause: Throwable? = null

    fun m(): Throwable? = closeCause

    internal fun closedWith(cause: Throwable) {
        closeCause = cause
    }
}

/** A producer's channel (l) that can be cancelled (e). */
class n_2(@JvmField val l: d_2) {
    fun e(cause: CancellationException?) {
        l.channel.cancel(cause)
    }
}

/** Iterator over k: b() waits for the next element and puts it in i (or e_2.l when k closed with a cause). */
class b_2(@JvmField val k: d_2) {
    @JvmField var i: Any? = e_2.p
    private val iterator: ChannelIterator<Any?> = k.channel.iterator()

    suspend fun b(): Boolean {
        try {
            if (!iterator.hasNext()) return false
            i = iterator.next()
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            k.closedWith(cause)
            i = e_2.l
        }
        return true
    }
}

/** Thrown when receiving from a channel closed without a cause. */
class l_2(message: String?) : NoSuchElementException(message)
