// Stand-in for React Native's uimanager UIImplementation (b0_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

public class b0_2 {
  public final S_2 d = new S_2();

  // Dispatches the view updates of the batch; no native view operations are queued on a JVM.
  public void e(int batchId) {}
}
