// Stand-in for React Native's uimanager ShadowNodeRegistry (S_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

public final class S_2 {
  public final SparseArray<K_2> a = new SparseArray<>();
  public final SparseBooleanArray b = new SparseBooleanArray();
  public final SingleThreadAsserter c = new SingleThreadAsserter();

  public static final class SingleThreadAsserter {
    private Thread thread;

    // The first caller's thread owns the registry; any other thread fails.
    public synchronized void v() {
      Thread current = Thread.currentThread();
      if (thread == null) thread = current;
      else if (thread != current) throw new IllegalStateException("Expected to be called from " + thread.getName());
    }
  }
}
