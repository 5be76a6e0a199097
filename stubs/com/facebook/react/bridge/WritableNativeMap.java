// Stand-in for React Native's bridge WritableNativeMap (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

public class WritableNativeMap extends NativeMap implements WritableMap {
  public void putNull(String key) { values.put(key, null); }
  public void putBoolean(String key, boolean value) { values.put(key, value); }
  public void putDouble(String key, double value) { values.put(key, value); }
  public void putInt(String key, int value) { values.put(key, value); }
  public void putString(String key, String value) { values.put(key, value); }
  public void putMap(String key, ReadableMap value) { values.put(key, value); }
  public void putArray(String key, ReadableArray value) { values.put(key, value); }
}
