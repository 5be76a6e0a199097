// Stand-in for React Native's uimanager NativeViewHierarchyOptimizer (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

public class NativeViewHierarchyOptimizer {}
