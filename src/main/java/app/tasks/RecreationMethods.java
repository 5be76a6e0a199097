package app.tasks;

import java.lang.reflect.Method;

/** The two performStop handles of ActivityRecreation, with and without the reason argument. */
public final class RecreationMethods {
    public static final Method performStopWithReason = ActivityRecreation.performStopMethod;
    public static final Method performStop = ActivityRecreation.performStopLegacyMethod;
}
