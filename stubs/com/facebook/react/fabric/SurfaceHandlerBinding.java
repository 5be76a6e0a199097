// Stand-in for React Native's fabric SurfaceHandlerBinding (outside code that can't be had here); only the members this project calls.
package com.facebook.react.fabric;

import java.util.concurrent.atomic.AtomicInteger;

public class SurfaceHandlerBinding {
  private static final AtomicInteger nextSurfaceId = new AtomicInteger(1);

  public final String moduleName;
  private final int surfaceId = nextSurfaceId.getAndIncrement();

  public SurfaceHandlerBinding(String moduleName) { this.moduleName = moduleName; }

  public int getSurfaceId() { return surfaceId; }
}
