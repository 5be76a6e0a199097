// Stand-in for React Native's bridge ReadableArray (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
  int size();
  double getDouble(int index);
  ArrayList<Object> toArrayList();
}
