// Stand-in for an AppCompat widget callback interface (outside code that can't be had here); only the members this project calls.
package l;

public interface Z0_2 {
}
