// Stand-in for the Kotlin standard library internals (outside code that can't be had here); only the members this project calls.
package L5;

/** The value slot of a lazy that has not run its initializer yet. */
public final class j_2 {
    public static final j_2 a = new j_2();
}
