// Stand-in for React Native's ReactHost (outside code that can't be had here); only the members this project calls.
package com.facebook.react;

public interface ReactHost {}
