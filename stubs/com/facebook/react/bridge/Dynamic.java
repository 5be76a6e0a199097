// Stand-in for React Native's bridge Dynamic (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

public interface Dynamic {
  ReadableType getType();
  double asDouble();
}
