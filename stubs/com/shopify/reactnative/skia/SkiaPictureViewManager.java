// Stand-in for react-native-skia's SkiaPictureViewManager (outside code that can't be had here); only the members this project calls.
package com.shopify.reactnative.skia;

import com.facebook.react.uimanager.ViewManager;

public class SkiaPictureViewManager extends ViewManager<SkiaSurfaceView, Object> {
}
