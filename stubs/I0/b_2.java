// Stand-in for Lottie's Logger (outside code that can't be had here); only the members this project calls.
package I0;

import android.util.Log;

public final class b_2 {
    /** A debug log call whose message was removed; there is nothing left to log. */
    public static void a() {
    }

    public static void b(String message) {
        Log.w("LOTTIE", message);
    }
}
