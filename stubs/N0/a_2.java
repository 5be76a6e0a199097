// Stand-in for a task factory result type (outside code that can't be had here); only the members this project calls.
package N0;

public final class a_2 {
}
