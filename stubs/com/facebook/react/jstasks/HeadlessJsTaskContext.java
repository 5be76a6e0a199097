// Stand-in for React Native's jstasks HeadlessJsTaskContext (outside code that can't be had here); only the members this project calls.
package com.facebook.react.jstasks;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class HeadlessJsTaskContext {
  private final Set<Integer> activeTasks = new CopyOnWriteArraySet<>();

  public Set<Integer> getActiveTasks() { return activeTasks; }
}
