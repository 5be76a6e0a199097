// Stand-in for React Native's ReactViewManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.views.view;

public class ReactViewManager {}
