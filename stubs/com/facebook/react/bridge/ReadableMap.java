// Stand-in for React Native's bridge ReadableMap (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
  boolean hasKey(String name);
  boolean getBoolean(String name);
  double getDouble(String name);
  int getInt(String name);
  String getString(String name);
  ReadableType getType(String name);
  HashMap<String, Object> toHashMap();
}
