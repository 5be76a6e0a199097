// Stand-in for React Native's bridge NativeMap (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

public abstract class NativeMap implements ReadableMap {
  protected final HashMap<String, Object> values = new HashMap<>();

  public boolean hasKey(String name) { return values.containsKey(name); }
  public boolean getBoolean(String name) { return (Boolean) values.get(name); }
  /**
   * A missing key gives NullPointerException in this stub, where React Native throws
   * NoSuchKeyException.
   */
  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
  public String getString(String name) { return (String) values.get(name); }
  public ReadableType getType(String name) { return ReadableType.of(values.get(name)); }

  public HashMap<String, Object> toHashMap() {
    HashMap<String, Object> out = new HashMap<>();
    for (Map.Entry<String, Object> e : values.entrySet()) out.put(e.getKey(), NativeArray.plain(e.getValue()));
    return out;
  }

}
