// Stand-in for Fresco (outside code that can't be had here); only the members this project calls.
package x1;

/** Image pipeline factory: o is the initialised instance, e() its pipeline. */
public final class j_2 {
    public static j_2 o;
    private g pipeline;

    public synchronized g e() {
        if (pipeline == null) pipeline = new g();
        return pipeline;
    }
}
