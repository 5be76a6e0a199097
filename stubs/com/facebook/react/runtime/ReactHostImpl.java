// Stand-in for React Native's runtime ReactHostImpl (outside code that can't be had here); only the members this project calls.
package com.facebook.react.runtime;

import android.app.Activity;
import android.content.Context;
import app.bridge.BridgeLambda;
import app.bridge.InstanceContextHolder;
import app.concurrent.PendingTask;
import app.delegates.DelegateHolder;
import app.wrapper.DelegatingHandler;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.ReactHost;
import com.facebook.react.defaults.DefaultReactHostDelegate;
import com.facebook.react.fabric.ComponentFactory;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public class ReactHostImpl implements ReactHost {
  public static final Object t = new Object();

  public final Context context;
  public final DefaultReactHostDelegate delegate;
  public final ComponentFactory componentFactory;
  // Background executor for the host's tasks.
  public final Executor d = Executors.newSingleThreadExecutor(r -> {
    Thread t = new Thread(r, "ReactHost_bg");
    t.setDaemon(true);
    return t;
  });
  // Attached surfaces; also the lock that guards them.
  public final Set<Object> h_2 = new HashSet<>();
  public final AtomicReference<Activity> l = new AtomicReference<>();
  public final ReactLifecycleStateManager o = new ReactLifecycleStateManager(new DelegatingHandler(0, false));
  public final CopyOnWriteArrayList<Object> r = new CopyOnWriteArrayList<>();

  private PendingTask instanceTask;

  public ReactHostImpl(Context context, DefaultReactHostDelegate delegate, ComponentFactory componentFactory) {
    this.context = context;
    this.delegate = delegate;
    this.componentFactory = componentFactory;
  }

  public void e(String method) { ((DelegatingHandler) o.j).logState("ReactHost." + method); }

  public void f(String method, String message) { ((DelegatingHandler) o.j).logState("ReactHost." + method + ": " + message); }

  // The React instance task, created on first call: a new instance with its context loads the
  // bundle, then the context is resumed when the host is.
  public synchronized PendingTask getOrCreateReactInstance() {
    if (instanceTask == null) {
      f("getOrCreateReactInstanceTask()", "Start");
      PendingTask created;
      try {
        BridgelessReactContext reactContext = new BridgelessReactContext(context);
        ReactInstance instance = new ReactInstance(reactContext, delegate.reactPackages);
        delegate.jsBundleLoader.loadScript(new DelegateHolder(0, instance));
        created = PendingTask.forResult(new InstanceContextHolder(instance, reactContext, o.k == LifecycleState.RESUMED));
      } catch (Exception e) {
        created = PendingTask.forError(e);
      }
      instanceTask = created.continueWith(task -> {
        if (task.isFaulted()) throw task.error();
        return new BridgeLambda(0, this).invoke(task);
      }, Runnable::run);
    }
    return instanceTask;
  }
}
