// Stand-in for React Native's runtime ReactInstance (outside code that can't be had here); only the members this project calls.
package com.facebook.react.runtime;

import android.content.res.AssetManager;
import app.bridge.SurfaceSession;
import app.choreographer.FrameChoreographer;
import app.dispatch.TaskRunner;
import com.facebook.react.bridge.NativeArray;
import com.facebook.react.internal.turbomodule.core.TurboModuleManager;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ReactInstance {
  public static final String g = "ReactInstance";

  public final BridgelessReactContext a;
  public final TurboModuleManager b;
  public final ViewManagerNames c = new ViewManagerNames();
  private final Map<Integer, String> segments = new ConcurrentHashMap<>();
  private final Map<Integer, SurfaceSession> surfaces = new ConcurrentHashMap<>();

  // The modules come from the host's packages; the eager ones are created at once.
  public ReactInstance(BridgelessReactContext context, List<?> reactPackages) {
    a = context;
    b = new TurboModuleManager(context, reactPackages);
    FrameChoreographer.initialize();
    new TaskRunner(3, this).run();
  }

  // Loads the bundle from the assets; a missing asset fails the load.
  public static void b(ReactInstance instance, AssetManager assets, String assetURL) {
    String path = assetURL.startsWith("assets://") ? assetURL.substring(9) : assetURL;
    try {
      assets.open(path).close();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  // Loads the bundle from a file; a missing file fails the load.
  public static void c(ReactInstance instance, String fileName, String sourceURL) {
    if (!new File(fileName).isFile()) throw new UncheckedIOException(new FileNotFoundException(fileName));
  }

  // Registers a bundle segment.
  public void f(int segmentId, String path) { segments.put(segmentId, path); }

  // Starts the surface: it becomes one of the instance's running surfaces.
  public void startSurface(SurfaceSession surface) { surfaces.put(surface.getSurfaceId(), surface); }

  // No JavaScript runtime runs here, so the call has no receiver.
  public void callFunctionOnModule(String moduleName, String methodName, NativeArray args) {}

  public static final class ViewManagerNames {
    public final HashSet<String> names = new HashSet<>();

    public HashSet<String> a() { return new HashSet<>(names); }
  }
}
