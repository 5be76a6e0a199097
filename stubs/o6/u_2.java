// Stand-in for Kotlin coroutines internals (outside code that can't be had here); only the members this project calls.
package o6;

public final class u_2 {
    public static final u_2 a = new u_2();
}
