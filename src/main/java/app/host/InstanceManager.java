package app.host;

import android.content.Context;
import app.choreographer.FrameChoreographer;
import app.react.ReactInstanceController;
import app.resources.TaskRunner;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import java.util.ArrayList;
import java.util.List;

/** Bridge-mode React instance manager: builds the React context on a background thread. */
public class InstanceManager extends ReactInstanceController {
    public static final String TAG = "ReactInstanceManager";
    public final ReactInstanceController controller = this;
    public final JSExceptionHandler exceptionHandler = e -> { throw new RuntimeException(e); };
    public volatile Boolean isDestroying = Boolean.FALSE;
    public volatile boolean hasStartedCreatingContext;
    public volatile Thread contextCreationThread;
    public Object pendingTask;
    public LifecycleState lifecycleState;
    private final Context appContext;
    private final Object initParams;
    private final List<AppRootView> rootViews = new ArrayList<>();
    private ReactContext currentContext;

    /** initParams: the context-creation parameters (JS executor factory and bundle loader). */
    public InstanceManager(Context appContext, Object initParams) {
        this.appContext = appContext;
        this.initParams = initParams;
        FrameChoreographer.initialize();
    }

    public boolean getContextCreationStarted() {
        return initialContextStarted;
    }

    public void setContextCreationStarted(boolean started) {
        initialContextStarted = started;
    }

    public void createContextInBackground() {
        runTask(initParams);
    }

    @Override
    public void recreateReactContextInBackground() {
        runTask(initParams);
    }

    /** Starts context creation on a new thread, or keeps the params pending while one is running. */
    public synchronized void runTask(Object params) {
        if (contextCreationThread != null) {
            pendingTask = params;
            return;
        }
        contextCreationThread = new Thread(null, new TaskRunner(this, 3, params), "create_react_context");
        contextCreationThread.start();
    }

    public ReactContext createContext(JavaScriptExecutor executor, JSBundleLoader loader) {
        return new BridgeReactContext(appContext);
    }

    public synchronized void setupContext(BridgeReactContext context) {
        currentContext = context;
    }

    public synchronized ReactContext getCurrentReactContext() {
        return currentContext;
    }

    public synchronized void attachRootView(AppRootView view) {
        rootViews.add(view);
    }

    public synchronized void moveToResumed(boolean force) {
        if (currentContext != null && (force || lifecycleState != LifecycleState.RESUMED)) {
            currentContext.onHostResume(null);
        }
        lifecycleState = LifecycleState.RESUMED;
    }

    /** Tears the current context down; context creation waits on isDestroying meanwhile. */
    @Override
    public void stop() {
        synchronized (Boolean.TRUE) {
            isDestroying = Boolean.TRUE;
        }
        synchronized (this) {
            currentContext = null;
            rootViews.clear();
        }
        synchronized (Boolean.TRUE) {
            isDestroying = Boolean.FALSE;
            Boolean.TRUE.notifyAll();
        }
    }
}
