// Stand-in for React Native's ReactSafeAreaViewManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.views.safeareaview;

public class ReactSafeAreaViewManager {}
