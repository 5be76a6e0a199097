// Stand-in for React Native's turbomodule TurboModule (outside code that can't be had here); only the members this project calls.
package com.facebook.react.turbomodule.core.interfaces;

public interface TurboModule {}
