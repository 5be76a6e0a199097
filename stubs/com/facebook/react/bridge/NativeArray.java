// Stand-in for React Native's bridge NativeArray (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

import java.util.ArrayList;

public abstract class NativeArray implements ReadableArray {
  protected final ArrayList<Object> values = new ArrayList<>();

  static Object plain(Object v) {
    if (v instanceof ReadableMap) return ((ReadableMap) v).toHashMap();
    if (v instanceof ReadableArray) return ((ReadableArray) v).toArrayList();
    return v;
  }

  public int size() { return values.size(); }
  public double getDouble(int index) { return ((Number) values.get(index)).doubleValue(); }

  public ArrayList<Object> toArrayList() {
    ArrayList<Object> out = new ArrayList<>();
    for (Object v : values) out.add(plain(v));
    return out;
  }

}
