// Stand-in for Fresco's producers BaseProducerContext (d_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.imagepipeline.producers;

public class d_2 {
  public final Request a;
  public final Listener c;

  public d_2(Request request, Listener listener) {
    a = request;
    c = listener;
  }

  public static final class Request {
    // Rotation options.
    public final Object i;
    // Resize options.
    public final Object h;

    public Request(Object rotationOptions, Object resizeOptions) {
      i = rotationOptions;
      h = resizeOptions;
    }
  }

  public interface Listener {
    void c(Object context, String producerName);
    void i(Object context, String producerName, S0.e_2 extraMap);
    void k(Object context, String producerName, Throwable error, S0.e_2 extraMap);
  }
}
