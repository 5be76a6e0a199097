// Stand-in for the Kotlin standard library internals (outside code that can't be had here); only the members this project calls.
package B4;

public class b_2 extends RuntimeException {
}
