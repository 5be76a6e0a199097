/*
 * Android log helpers. The tag is the source class's simple name, and the message is formatted
 * with String.format.
 */
package app.logging;

import android.util.Log;

public final class ImageLog {
    public static void verbose(String format, Object arg, Class<?> source) {
        Log.v(source.getSimpleName(), String.format(format, arg));
    }

    public static void warn(Class<?> source, String format, Object... args) {
        Log.w(source.getSimpleName(), String.format(format, args));
    }
}
