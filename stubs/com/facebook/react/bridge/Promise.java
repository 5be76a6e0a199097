// Stand-in for React Native's bridge Promise (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);
  void reject(Throwable throwable);
}
