// Stand-in for Kotlin coroutines internals (CoroutineDispatcher) (outside code that can't be had here); only the members this project calls.
package j6;

public abstract class s_2 implements P5.f_2 {
}
