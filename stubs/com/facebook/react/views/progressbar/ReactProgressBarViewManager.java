// Stand-in for React Native's ReactProgressBarViewManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.views.progressbar;

public class ReactProgressBarViewManager {}
