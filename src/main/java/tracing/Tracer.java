package tracing;

import android.os.Trace;

public final class Tracer {
    public static void beginSection(String name) {
        Trace.beginSection(name);
    }

    public static void endAsyncFlow(int cookie, String name) {
        Trace.endAsyncSection(name, cookie);
    }
}
