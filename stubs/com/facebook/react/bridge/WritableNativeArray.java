// Stand-in for React Native's bridge WritableNativeArray (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

public class WritableNativeArray extends NativeArray implements WritableArray {
  public void pushNull() { values.add(null); }
  public void pushBoolean(boolean value) { values.add(value); }
  public void pushDouble(double value) { values.add(value); }
  public void pushInt(int value) { values.add(value); }
  public void pushString(String value) { values.add(value); }
  public void pushMap(ReadableMap value) { values.add(value); }
  public void pushArray(ReadableArray value) { values.add(value); }
}
