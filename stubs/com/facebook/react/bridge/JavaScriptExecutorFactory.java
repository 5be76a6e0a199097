// Stand-in for React Native's bridge JavaScriptExecutorFactory (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

public interface JavaScriptExecutorFactory {
  JavaScriptExecutor create() throws Exception;
}
