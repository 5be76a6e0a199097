// Stand-in for Fresco's ResizeAndRotateProducer.TransformingConsumer (V_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.imagepipeline.producers;

public class V_2 {
  public final Producer h;
  public final Consumer b;
  public final Object e;
  public final boolean c;
  public final TranscoderFactory d;

  public V_2(Producer producer, Consumer consumer, Object producerContext, boolean resizingEnabled, TranscoderFactory factory) {
    h = producer;
    b = consumer;
    e = producerContext;
    c = resizingEnabled;
    d = factory;
  }

  // Extra data reported to the producer listener.
  public S0.e_2 m(C1.g image, Object resizeOptions, J1.b_2 result, String transcoderId) {
    S0.e_2 map = new S0.e_2();
    map.put("Image format", String.valueOf(image.j));
    map.put("Requested size", String.valueOf(resizeOptions));
    map.put("Transcoding result", String.valueOf(result.j));
    map.put("Transcoder id", transcoderId);
    return map;
  }

  public interface Consumer {
    void g(int status, C1.g image);
    void e(Throwable error);
  }

  public interface TranscoderFactory {
    J1.a_2 createImageTranscoder(s1.b_2 format, boolean resizingEnabled);
  }

  public static final class Producer {
    public final BufferFactory b;

    public Producer(BufferFactory bufferFactory) { b = bufferFactory; }
  }

  public static final class BufferFactory {
    // Pool the output buffers come from.
    public final Object j;

    public BufferFactory(Object pool) { j = pool; }
  }
}
