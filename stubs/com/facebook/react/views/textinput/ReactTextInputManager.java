// Stand-in for React Native's ReactTextInputManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.views.textinput;

public class ReactTextInputManager {}
