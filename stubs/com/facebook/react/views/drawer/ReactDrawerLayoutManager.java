// Stand-in for React Native's ReactDrawerLayoutManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.views.drawer;

public class ReactDrawerLayoutManager {}
