// Stand-in for React Native's ReactHorizontalScrollContainerViewManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.views.scroll;

public class ReactHorizontalScrollContainerViewManager {}
