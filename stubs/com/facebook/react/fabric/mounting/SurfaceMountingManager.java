// Stand-in for React Native's fabric mounting SurfaceMountingManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.fabric.mounting;

public class SurfaceMountingManager {
  // Tears the stopped surface down; no views are mounted here.
  public static void a(SurfaceMountingManager manager) {}
}
