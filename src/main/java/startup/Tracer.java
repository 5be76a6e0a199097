package startup;

import android.os.Trace;

public final class Tracer {
    public static void start() {
        Trace.beginAsyncSection("AppStart", 0);
    }
}
