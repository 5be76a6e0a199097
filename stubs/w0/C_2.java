// Stand-in for Lottie's LottieResult (outside code that can't be had here); only the members this project calls.
package w0;

/** a = the parsed composition, or null when parsing failed. */
public final class C_2 {
    public final Object a;

    public C_2(Object composition) {
        a = composition;
    }
}
