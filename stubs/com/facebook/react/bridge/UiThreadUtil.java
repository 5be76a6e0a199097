// Stand-in for React Native's bridge UiThreadUtil (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadUtil {
  private static Handler mainHandler;

  public static boolean isOnUiThread() { return Looper.getMainLooper().getThread() == Thread.currentThread(); }

  public static void assertOnUiThread() {
    if (!isOnUiThread()) throw new IllegalStateException("Expected to run on UI thread!");
  }

  public static void runOnUiThread(Runnable runnable) {
    synchronized (UiThreadUtil.class) {
      if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
    }
    mainHandler.post(runnable);
  }
}
