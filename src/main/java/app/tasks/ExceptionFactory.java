package app.tasks;

import app.resource.ResourceHandle;
import app.screens.util.ScreenUtils;
import java.util.Iterator;

/** Builds the errors thrown where a registered element is not of the listener type the caller needs. */
public final class ExceptionFactory {
    public static RuntimeException fromIterator(Iterator<?> it) {
        return new ClassCastException(it.next().getClass().getName() + " is not a supported listener");
    }

    public static Throwable invalidListener(Iterator<?> it) {
        return fromIterator(it);
    }

    /** Closes the resource the same way as ScreenUtils.closeQuietly does without a pending error. */
    public static void closeResource(ResourceHandle resource) {
        ScreenUtils.closeQuietly(resource, null);
    }
}
