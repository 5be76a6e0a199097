// Stand-in for React Native's ReactTextViewManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.views.text;

public class ReactTextViewManager {}
