// Stand-in for OkHttp (outside code that can't be had here); only the members this project calls.
package B6;

import android.util.Log;

public final class o_2 {
    /** Logs at the android.util.Log level (5 = WARN), with the stack trace when there is one. */
    public static void i(String message, int level, Throwable t) {
        Log.println(level, "OkHttp", t == null ? message : message + "\n" + Log.getStackTraceString(t));
    }
}
