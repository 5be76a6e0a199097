// Stand-in for the Kotlin standard library internals (outside code that can't be had here); only the members this project calls.
package L5;

import kotlin.Lazy;

/** Lazy with no thread-safety. */
public final class l_2 implements Lazy<Object> {
    public Z5.a_2 i;
    public Object j;

    @Override
    public Object getValue() {
        if (j == j_2.a) {
            j = i.invoke();
            i = null;
        }
        return j;
    }

    @Override
    public boolean isInitialized() {
        return j != j_2.a;
    }
}
