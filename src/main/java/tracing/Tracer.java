/*
 * Thin static wrappers over android.os.Trace. Ending an async section is skipped below API level
 * 29, where Trace.endAsyncSection does not exist, so on older devices that call does nothing.
 */
package tracing;

import android.os.Build;
import android.os.Trace;

public final class Tracer {
    public static void beginSection(String name) {
        Trace.beginSection(name);
    }

    public static void endAsyncFlow(int cookie, String name) {
        if (Build.VERSION.SDK_INT >= 29) Trace.endAsyncSection(name, cookie);
    }
}
