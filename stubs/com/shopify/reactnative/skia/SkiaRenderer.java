// Stand-in for react-native-skia's surface renderer (outside code that can't be had here); only the members this project calls.
package com.shopify.reactnative.skia;

import android.view.Surface;

public class SkiaRenderer {
    public void surfaceAvailable(Surface surface, int width, int height, boolean opaque) {
    }

    public void surfaceSizeChanged(Surface surface, int width, int height, boolean opaque) {
    }

    public void surfaceDestroyed() {
    }
}
