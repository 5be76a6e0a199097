// Stand-in for androidx.core.util.Pools (outside code that can't be had here); only the members this project calls.
package N;

/** Thread-safe pool holding at most maxSize instances. */
public final class d_2 implements c_2 {
    private final Object[] pool;
    private int size;

    public d_2(int maxSize) {
        pool = new Object[maxSize];
    }

    @Override
    public synchronized boolean a(Object instance) {
        for (int i = 0; i < size; i++) {
            if (pool[i] == instance) throw new IllegalStateException("Already in the pool!");
        }
        if (size == pool.length) return false;
        pool[size++] = instance;
        return true;
    }
}
