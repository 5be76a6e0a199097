package app.errors;

import android.util.Log;

/** Reports an error that is not worth crashing for: it is logged only. */
public final class SoftErrors {
    public static void report(Throwable error) {
        Log.e("ReactNative", "Soft exception: " + error.getMessage(), error);
    }
}
