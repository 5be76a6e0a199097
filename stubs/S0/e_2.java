// Stand-in for Fresco (outside code that can't be had here); only the members this project calls.
package S0;

import java.util.HashMap;

/** String map of extra producer data. */
public final class e_2 extends HashMap<String, String> {
}
