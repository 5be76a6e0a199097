// Stand-in for react-native-skia's PlatformContext (outside code that can't be had here); only the members this project calls.
package com.shopify.reactnative.skia;

import com.facebook.react.bridge.JSExceptionHandler;

public class PlatformContext {
    public JSExceptionHandler a;
}
