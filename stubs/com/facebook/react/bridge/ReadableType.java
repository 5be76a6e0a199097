// Stand-in for React Native's bridge ReadableType (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

public enum ReadableType { Null, Boolean, Number, String, Map, Array;
  static ReadableType of(Object v) {
    if (v == null) return Null;
    if (v instanceof Boolean) return Boolean;
    if (v instanceof Number) return Number;
    if (v instanceof ReadableMap) return Map;
    if (v instanceof ReadableArray) return Array;
    return String;
  }
}
