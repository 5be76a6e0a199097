// Stand-in for react-native-skia's surface renderer (outside code that can't be had here); only the members this project calls.
package com.shopify.reactnative.skia;

import android.view.Surface;

public class SkiaRenderer {
    Surface surface;
    int width;
    int height;

    public void surfaceAvailable(Surface surface, int width, int height, boolean opaque) {
        this.surface = surface;
        surfaceSizeChanged(surface, width, height, opaque);
    }

    public void surfaceSizeChanged(Surface surface, int width, int height, boolean opaque) {
        this.width = width;
        this.height = height;
    }

    // Safe to call twice: the second call finds no surface.
    public void surfaceDestroyed() {
        surface = null;
    }
}
