// Stand-in for React Native's modules core JavaTimerManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.ReactApplicationContext;
import java.util.concurrent.atomic.AtomicBoolean;

public class JavaTimerManager {
  public final ReactApplicationContext i;
  // Whether headless JS tasks keep the timers running.
  public final AtomicBoolean q = new AtomicBoolean();
  private boolean frameCallbackPosted;
  private boolean idleCallbackPosted;

  public JavaTimerManager(ReactApplicationContext context) { i = context; }

  // Posts the timers' frame callback unless it is posted already.
  public void a() { frameCallbackPosted = true; }

  // Posts the idle callback unless the timers are kept running.
  public void b() { idleCallbackPosted = !q.get(); }
}
