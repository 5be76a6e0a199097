package app.dispatch;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher that can say whether it needs to dispatch at all. */
public abstract class TaskDispatcher extends CoroutineDispatcher {
    public boolean needsDispatch() {
        return isDispatchNeeded(EmptyCoroutineContext.INSTANCE);
    }
}
