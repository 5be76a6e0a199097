// Stand-in for React Native's modules core JavaTimerManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.ReactApplicationContext;
import java.util.concurrent.atomic.AtomicBoolean;

public class JavaTimerManager {
  public final ReactApplicationContext i;
  // Whether headless JS tasks keep the timers running.
  public final AtomicBoolean q = new AtomicBoolean();

  public JavaTimerManager(ReactApplicationContext context) { i = context; }

  // Posts the timers' frame callback; no frame callbacks or JS timers run here.
  public void a() {}

  // Posts the idle callback; no idle callbacks run here.
  public void b() {}
}
