// Stand-in for React Native's FLog (outside code that can't be had here); only the members this project calls.
package T0;

import android.util.Log;

public final class LogUtil {
    public static void p(String tag, String message) {
        Log.w(tag, message);
    }
}
