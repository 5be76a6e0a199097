// Stand-in for the Kotlin standard library internals (outside code that can't be had here); only the members this project calls.
package L5;

public enum b_2 {
    SYNCHRONIZED, PUBLICATION, NONE
}
