/*
 * Opens a named systrace section on the calling thread.
 */
package app.react;

import android.os.Trace;

public final class SectionTracer {
    public static void begin(String name) {
        Trace.beginSection(name);
    }
}
