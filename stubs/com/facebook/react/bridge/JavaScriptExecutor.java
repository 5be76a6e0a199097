// Stand-in for React Native's bridge JavaScriptExecutor (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

public abstract class JavaScriptExecutor {}
