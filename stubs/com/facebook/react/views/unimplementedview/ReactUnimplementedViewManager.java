// Stand-in for React Native's ReactUnimplementedViewManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.views.unimplementedview;

public class ReactUnimplementedViewManager {}
