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
  public boolean isNull(int index) { return values.get(index) == null; }
  public boolean getBoolean(int index) { return (Boolean) values.get(index); }
  public double getDouble(int index) { return ((Number) values.get(index)).doubleValue(); }
  public int getInt(int index) { return ((Number) values.get(index)).intValue(); }
  public String getString(int index) { return (String) values.get(index); }
  public ReadableMap getMap(int index) { return (ReadableMap) values.get(index); }
  public ReadableArray getArray(int index) { return (ReadableArray) values.get(index); }
  public ReadableType getType(int index) { return ReadableType.of(values.get(index)); }

  public ArrayList<Object> toArrayList() {
    ArrayList<Object> out = new ArrayList<>();
    for (Object v : values) out.add(plain(v));
    return out;
  }

  @Override public String toString() { return toArrayList().toString(); }
}
