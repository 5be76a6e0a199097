/*
 * Hands the lifecycle of this view's drawing surface to the public renderer field. Creation passes
 * the surface and view size, size changes pass them again, and destruction or detaching from the
 * window tells the renderer the surface is gone. Every callback dereferences renderer, so it must
 * be set before the surface is created.
 */
package com.shopify.reactnative.skia;

import android.content.Context;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public final class SkiaSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public SkiaRenderer renderer;

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        renderer.surfaceDestroyed();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Surface surface = holder.getSurface();
        // The size sent is the view's own width and height, not the width and height arguments
        // from the holder.
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        Log.i("SkiaView", "onSurfaceTextureSizeChanged " + viewWidth + "/" + viewHeight);
        renderer.surfaceSizeChanged(surface, viewWidth, viewHeight, true);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        renderer.surfaceAvailable(holder.getSurface(), getWidth(), getHeight(), true);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        renderer.surfaceDestroyed();
    }

    public SkiaSurfaceView(Context context) {
        super(context);
        // Without this registration none of the surface callbacks above would fire.
        getHolder().addCallback(this);
    }
}
