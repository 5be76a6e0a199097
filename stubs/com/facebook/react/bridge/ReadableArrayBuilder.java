// Stand-in for React Native's bridge ReadableArrayBuilder (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

public final class ReadableArrayBuilder {
  private final WritableArray array;

  public ReadableArrayBuilder(WritableArray array) { this.array = array; }

  public void add(int value) { array.pushInt(value); }
}
