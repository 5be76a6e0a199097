// Stand-in for React Native's ReactHorizontalScrollViewManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.views.scroll;

public class ReactHorizontalScrollViewManager {}
