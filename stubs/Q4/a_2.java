// Stand-in for a React Native promise helper interface (outside code that can't be had here); only the members this project calls.
package Q4;

import kotlin.jvm.functions.Function1;

/** a(message) rejects; t(block) fills a map with the block and resolves with it. */
public interface a_2 {
    void a(String message);

    void t(Function1<?, ?> block);
}
