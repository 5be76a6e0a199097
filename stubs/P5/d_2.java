// Stand-in for Kotlin coroutines internals (Continuation) (outside code that can't be had here); only the members this project calls.
package P5;

public interface d_2 {
}
