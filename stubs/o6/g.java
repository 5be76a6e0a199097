// Stand-in for Kotlin coroutines internals (DispatchedContinuation) (outside code that can't be had here); only the members this project calls.
package o6;

import P5.d_2;

/** The intercepted form of a continuation. */
public final class g implements d_2 {
    public g(j6.s_2 dispatcher, d_2 continuation) {
    }
}
