// Stand-in for Kotlin coroutines internals (DispatchedContinuation) (outside code that can't be had here); only the members this project calls.
package o6;

import P5.d_2;

/** A continuation that resumes through its dispatcher. */
public final class g implements d_2 {
    private final j6.s_2 dispatcher;
    private final d_2 continuation;

    public g(j6.s_2 dispatcher, d_2 continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }
}
