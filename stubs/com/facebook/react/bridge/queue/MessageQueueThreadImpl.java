// Stand-in for React Native's bridge MessageQueueThreadImpl (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge.queue;

import android.os.Looper;
import com.facebook.react.common.futures.SimpleSettableFuture;
import java.util.concurrent.Callable;

public final class MessageQueueThreadImpl {
  private final Looper looper;

  public MessageQueueThreadImpl(Looper looper) { this.looper = looper; }

  // Quits the queue's looper.
  public static void a(MessageQueueThreadImpl thread) {
    thread.looper.quit();
  }

  // Sets the future from the callable, or its failure.
  @SuppressWarnings("unchecked")
  public static void b(SimpleSettableFuture<?> future, Callable<?> callable) {
    try {
      ((SimpleSettableFuture<Object>) future).set(callable.call());
    } catch (Exception e) {
      future.setException(e);
    }
  }

  public static final class Companion {
    // Body of a new queue thread: prepares its looper, hands it to the future and loops.
    @SuppressWarnings("unchecked")
    public static void a(SimpleSettableFuture<?> future) {
      Looper.prepare();
      ((SimpleSettableFuture<Object>) future).set(Looper.myLooper());
      Looper.loop();
    }
  }
}
