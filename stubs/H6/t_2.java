// Stand-in for Okio (outside code that can't be had here); only the members this project calls.
package H6;

import java.util.logging.Logger;

public final class t_2 {
    public static final Logger a = Logger.getLogger("okio.Okio");
}
