/*
 * Looks up Activity fields and ActivityThread methods once, at class load, and keeps each one as
 * an accessible handle or as null.
 */
package app.tasks;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/** Reflection handles into ActivityThread used to recreate an activity before API 28. */
public final class ActivityRecreation {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field mainThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    /**
     * There are two overloads of performStopActivity, with and without the trailing String, and
     * either one may be null on a given platform level.
     */
    public static final Method performStopMethod = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopLegacyMethod = method("performStopActivity", IBinder.class, boolean.class);
    /**
     * This is looked up only on API 26 and 27, and on every other level it stays null.
     */
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    /**
     * Swallows any lookup failure and returns null, so class initialisation never fails and
     * callers must expect null handles.
     */
    private static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... params) {
        try {
            // Methods come from android.app.ActivityThread by name, and fields come from Activity
            // itself.
            Method m = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, params);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
