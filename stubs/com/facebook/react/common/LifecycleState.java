// Stand-in for React Native's common LifecycleState (outside code that can't be had here); only the members this project calls.
package com.facebook.react.common;

public enum LifecycleState { BEFORE_CREATE, RESUMED }
