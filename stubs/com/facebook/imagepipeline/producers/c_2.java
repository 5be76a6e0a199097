// Stand-in for Fresco's producers BaseConsumer status helpers (c_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.imagepipeline.producers;

public final class c_2 {
  // Whether the status marks the last result.
  public static boolean a(int status) { return (status & 1) == 1; }
}
