// Stand-in for React Native's bridge WritableArray (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
  void pushNull();
  void pushBoolean(boolean value);
  void pushDouble(double value);
  void pushInt(int value);
  void pushString(String value);
  void pushMap(ReadableMap value);
  void pushArray(ReadableArray value);
}
