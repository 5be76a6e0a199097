// Stand-in for Fresco's producers JobScheduler.JobRunnable (C_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.imagepipeline.producers;

public interface C_2 {
  void k(C1.g image, int status);
}
