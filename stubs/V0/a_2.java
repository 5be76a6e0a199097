// Stand-in for a Fresco internal (outside code that can't be had here); only the members this project calls.
package V0;

public final class a_2 {
    public static final a_2 a = new a_2();
}
