// Stand-in for React Native's bridge NativeModule (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
