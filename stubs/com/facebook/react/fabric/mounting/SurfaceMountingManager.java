// Stand-in for React Native's fabric mounting SurfaceMountingManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.fabric.mounting;

import android.view.View;
import java.util.concurrent.ConcurrentHashMap;

public class SurfaceMountingManager {
  public final ConcurrentHashMap<Integer, View> tagToView = new ConcurrentHashMap<>();
  public volatile boolean isStopped;

  // Tears the stopped surface down: its views are dropped.
  public static void a(SurfaceMountingManager manager) {
    manager.isStopped = true;
    manager.tagToView.clear();
  }
}
