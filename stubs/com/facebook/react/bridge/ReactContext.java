// Stand-in for React Native's bridge ReactContext (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import com.facebook.react.uimanager.events.EventDispatcher;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReactContext extends ContextWrapper {
  private static ExecutorService nativeModulesQueue;
  private final CopyOnWriteArraySet<LifecycleEventListener> lifecycleListeners = new CopyOnWriteArraySet<>();
  private WeakReference<Activity> currentActivity = new WeakReference<>(null);
  // Sends view events to JS; null until one is set.
  public EventDispatcher eventDispatcher;

  public ReactContext(Context base) { super(base); }

  public Activity getCurrentActivity() { return currentActivity.get(); }

  public void addLifecycleEventListener(LifecycleEventListener listener) { lifecycleListeners.add(listener); }

  public void removeLifecycleEventListener(LifecycleEventListener listener) { lifecycleListeners.remove(listener); }

  public void onHostResume(Activity activity) {
    currentActivity = new WeakReference<>(activity);
    for (LifecycleEventListener l : lifecycleListeners) l.onHostResume();
  }

  /**
   * This stub lazily creates its own single daemon thread, whereas React Native posts to the
   * native modules queue of the running instance.
   */
  public void runOnNativeModulesQueueThread(Runnable runnable) {
    synchronized (ReactContext.class) {
      if (nativeModulesQueue == null) nativeModulesQueue = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "mqt_native_modules");
        t.setDaemon(true);
        return t;
      });
    }
    nativeModulesQueue.execute(runnable);
  }
}
