// Stand-in for Kotlin coroutines internals (Dispatchers) (outside code that can't be had here); only the members this project calls.
package j6;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class E_2 {
    /** The dispatcher for blocking I/O. */
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
