// Stand-in for React Native's runtime ReactInstance (outside code that can't be had here); only the members this project calls.
package com.facebook.react.runtime;

import android.content.res.AssetManager;
import app.bridge.SurfaceSession;
import app.choreographer.FrameChoreographer;
import com.facebook.react.bridge.NativeArray;
import com.facebook.react.internal.turbomodule.core.TurboModuleManager;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashSet;

public final class ReactInstance {
  public static final String g = "ReactInstance";

  public final BridgelessReactContext a;
  public final TurboModuleManager b = new TurboModuleManager();
  public final ViewManagerNames c = new ViewManagerNames();

  public ReactInstance(BridgelessReactContext context) {
    a = context;
    FrameChoreographer.initialize();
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

  // Registers a bundle segment with the JavaScript runtime; none runs here.
  public void f(int segmentId, String path) {}

  // Starts the surface's JavaScript app; no JavaScript runtime runs here.
  public void startSurface(SurfaceSession surface) {}

  // No JavaScript runtime runs here, so the call has no receiver.
  public void callFunctionOnModule(String moduleName, String methodName, NativeArray args) {}

  public static final class ViewManagerNames {
    public final HashSet<String> names = new HashSet<>();

    public HashSet<String> a() { return new HashSet<>(names); }
  }
}
