/*
 * Opens async trace section AppStart, cookie 0, on Android 10 and later.
 */
package startup;

import android.os.Build;
import android.os.Trace;

public final class Tracer {
    public static void start() {
        if (Build.VERSION.SDK_INT >= 29) Trace.beginAsyncSection("AppStart", 0);
    }
}
