// Stand-in for React Native's animated NativeAnimatedModule (outside code that can't be had here); only the members this project calls.
package com.facebook.react.animated;

import com.facebook.react.bridge.ReadableArrayBuilder;
import java.util.HashSet;

public class NativeAnimatedModule {
  // Adds each view tag of the set to the array.
  public static void d(HashSet<?> tags, ReadableArrayBuilder builder) {
    for (Object tag : tags) builder.add((Integer) tag);
  }
}
