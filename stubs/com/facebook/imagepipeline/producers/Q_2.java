// Stand-in for Fresco's PostprocessorProducer.PostprocessorConsumer (Q_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.imagepipeline.producers;

import imaging.CloseableRef;
import java.util.concurrent.Executor;
import java.util.function.ObjIntConsumer;

public class Q_2 {
  public final Producer k;
  private final ObjIntConsumer<CloseableRef> consumer;
  // Pending source frame and its status.
  public CloseableRef g;
  public int h;
  // Dirty: a new frame waits.
  public boolean i;
  // Post-processing is running.
  public boolean j;

  public Q_2(Producer producer, ObjIntConsumer<CloseableRef> consumer) {
    k = producer;
    this.consumer = consumer;
  }

  // Post-processes the frame and hands it on.
  public static void m(Q_2 q, CloseableRef frame, int status) { q.consumer.accept(frame, status); }

  // Sets running if dirty and not running; true when a pass must be submitted.
  public synchronized boolean q() {
    if (i && !j && CloseableRef.isValid(g)) {
      j = true;
      return true;
    }
    return false;
  }

  public static final class Producer {
    public final Executor d;

    public Producer(Executor executor) { d = executor; }
  }
}
