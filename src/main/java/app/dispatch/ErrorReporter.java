package app.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** Hands an uncaught coroutine error to the context's handler, or else to the thread's uncaught handler. */
public final class ErrorReporter {
    public static void report(CoroutineContext context, Throwable error) {
        CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
        if (handler != null) {
            handler.handleException(context, error);
            return;
        }
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
