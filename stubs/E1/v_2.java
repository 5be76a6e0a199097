// Stand-in for Fresco (outside code that can't be had here); only the members this project calls.
package E1;

public final class v_2 {
}
