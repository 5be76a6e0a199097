// Stand-in for androidx.core.util.Pools (outside code that can't be had here); only the members this project calls.
package N;

public interface c_2 {
    /** Gives an instance back to the pool; false when the pool is full. */
    boolean a(Object instance);
}
