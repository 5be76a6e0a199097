// Stand-in for React Native's SwipeRefreshLayoutManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.views.swiperefresh;

public class SwipeRefreshLayoutManager {}
