// Stand-in for React Native's common SimpleSettableFuture (outside code that can't be had here); only the members this project calls.
package com.facebook.react.common.futures;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SimpleSettableFuture<T> implements Future<T> {
  private final CountDownLatch done = new CountDownLatch(1);
  private T result;
  private Exception exception;

  public void set(T value) {
    if (isDone()) throw new RuntimeException("Result has already been set!");
    result = value;
    done.countDown();
  }

  public void setException(Exception e) {
    if (isDone()) throw new RuntimeException("Result has already been set!");
    exception = e;
    done.countDown();
  }

  @Override public boolean cancel(boolean mayInterruptIfRunning) { throw new UnsupportedOperationException(); }

  @Override public boolean isCancelled() { return false; }

  @Override public boolean isDone() { return done.getCount() == 0; }

  @Override public T get() throws InterruptedException, ExecutionException {
    done.await();
    if (exception != null) throw new ExecutionException(exception);
    return result;
  }

  @Override public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    if (!done.await(timeout, unit)) throw new TimeoutException("Timed out waiting for result");
    if (exception != null) throw new ExecutionException(exception);
    return result;
  }
}
