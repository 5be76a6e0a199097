// Stand-in for React Native's uimanager ReactRoot (P_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

public interface P_2 {}
