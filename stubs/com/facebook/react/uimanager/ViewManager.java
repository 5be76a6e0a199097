// Stand-in for React Native's uimanager ViewManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

public abstract class ViewManager<T, C> {}
