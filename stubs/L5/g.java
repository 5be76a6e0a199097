// Stand-in for the Kotlin standard library internals (outside code that can't be had here); only the members this project calls.
package L5;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Lazy;

/** Lazy that may run the initializer on several threads at once; the first value stored wins. */
public final class g implements Lazy<Object> {
    private static final AtomicReferenceFieldUpdater<g, Object> VALUE =
            AtomicReferenceFieldUpdater.newUpdater(g.class, Object.class, "j");
    public volatile Z5.a_2 i;
    public volatile Object j;

    @Override
    public Object getValue() {
        if (j != j_2.a) return j;
        Z5.a_2 init = i;
        if (init != null) {
            Object v = init.invoke();
            if (VALUE.compareAndSet(this, j_2.a, v)) {
                i = null;
                return v;
            }
        }
        return j;
    }

    @Override
    public boolean isInitialized() {
        return j != j_2.a;
    }
}
