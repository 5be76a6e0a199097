// Stand-in for Fresco (outside code that can't be had here); only the members this project calls.
package E1;

/** Pool factory: a is its config, a.c the byte-array pool parameters, a.c.d their maximum thread count. */
public final class x_2 {
    public Config a;

    public static final class Config {
        public Params c;
    }

    public static final class Params {
        public int d;
    }
}
