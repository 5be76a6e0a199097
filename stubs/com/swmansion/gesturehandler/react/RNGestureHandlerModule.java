// Stand-in for react-native-gesture-handler's RNGestureHandlerModule (outside code that can't be had here); only the members this project calls.
package com.swmansion.gesturehandler.react;

import moduleannotations.ModuleSpec;

@ModuleSpec(name = "RNGestureHandlerModule")
public class RNGestureHandlerModule {
}
