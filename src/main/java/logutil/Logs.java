/*
 * Single helper that writes a tagged message at Android warning level.
 */
package logutil;

import android.util.Log;

public final class Logs {
    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
