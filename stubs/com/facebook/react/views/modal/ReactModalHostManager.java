// Stand-in for React Native's ReactModalHostManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.views.modal;

public class ReactModalHostManager {}
