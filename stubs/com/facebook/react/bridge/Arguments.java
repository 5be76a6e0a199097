// Stand-in for React Native's bridge Arguments (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

import java.util.Map;

public final class Arguments {
  public static WritableMap createMap() { return new WritableNativeMap(); }

  public static WritableArray createArray() { return new WritableNativeArray(); }

  public static WritableNativeMap makeNativeMap(Map<String, ?> map) {
    WritableNativeMap out = new WritableNativeMap();
    if (map != null) for (Map.Entry<String, ?> e : map.entrySet()) out.values.put(e.getKey(), nativeOf(e.getValue()));
    return out;
  }

  @SuppressWarnings("unchecked")
  private static Object nativeOf(Object v) {
    if (v instanceof Map) return makeNativeMap((Map<String, ?>) v);
    if (v instanceof Iterable) {
      WritableNativeArray a = new WritableNativeArray();
      for (Object o : (Iterable<?>) v) a.values.add(nativeOf(o));
      return a;
    }
    return v;
  }
}
