// Stand-in for React Native's bridge ReadableArray (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
  int size();
  boolean isNull(int index);
  boolean getBoolean(int index);
  double getDouble(int index);
  int getInt(int index);
  String getString(int index);
  ReadableMap getMap(int index);
  ReadableArray getArray(int index);
  ReadableType getType(int index);
  ArrayList<Object> toArrayList();
}
