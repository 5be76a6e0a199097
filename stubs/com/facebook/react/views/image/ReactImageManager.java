// Stand-in for React Native's ReactImageManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.views.image;

public class ReactImageManager {}
