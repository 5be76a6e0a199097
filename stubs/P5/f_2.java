// Stand-in for Kotlin coroutines internals (ContinuationInterceptor) (outside code that can't be had here); only the members this project calls.
package P5;

public interface f_2 {
}
