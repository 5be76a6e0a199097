// Stand-in for Lottie's LottieResult (outside code that can't be had here); only the members this project calls.
package w0;

/** a = the parsed composition, or null when parsing failed with b. */
public final class C_2 {
    public final Object a;
    public final Throwable b;

    public C_2(Object composition, Throwable error) {
        a = composition;
        b = error;
    }
}
