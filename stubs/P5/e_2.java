// Stand-in for Kotlin coroutines internals (ContinuationInterceptor.Key) (outside code that can't be had here); only the members this project calls.
package P5;

public final class e_2 {
    public static final e_2 i = new e_2();
}
