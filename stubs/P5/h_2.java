// Stand-in for Kotlin coroutines internals (CoroutineContext) (outside code that can't be had here); only the members this project calls.
package P5;

public interface h_2 {
    /** The element stored under the key, or null. */
    Object r(Object key);
}
