// Stand-in for Kotlin coroutines internals (ContinuationImpl) (outside code that can't be had here); only the members this project calls.
package R5;

import P5.d_2;
import P5.h_2;

/** k = the intercepted form of this continuation once made; f() = its context. */
public abstract class c_2 implements d_2 {
    public d_2 k;

    public abstract h_2 f();
}
