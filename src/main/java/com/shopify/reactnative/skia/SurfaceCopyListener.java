/*
 * Runs when a PixelCopy of a SurfaceView finishes. It draws the copied bitmap onto a target
 * canvas, placed by the view's matrix and faded by alpha. It then releases a latch so a thread
 * waiting on the copy can go on.
 */
package com.shopify.reactnative.skia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.PixelCopy;
import android.view.SurfaceView;

import java.util.concurrent.CountDownLatch;

import surfacecompat.ReactNativeSurfaceViewAdapters;

public final class SurfaceCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Canvas canvas;
    public final SurfaceView view;
    public final Paint paint;
    public final float alpha;
    public final Bitmap bitmap;
    public final CountDownLatch latch;

    public SurfaceCopyListener(
            Canvas canvas,
            SurfaceView view,
            Paint paint,
            float alpha,
            Bitmap bitmap,
            CountDownLatch latch) {
        this.canvas = canvas;
        this.view = view;
        this.paint = paint;
        this.alpha = alpha;
        this.bitmap = bitmap;
        this.latch = latch;
    }

    @Override
    public void onPixelCopyFinished(int result) {
        // Save and restore keep the view's matrix from affecting later drawing on the same canvas.
        canvas.save();
        ReactNativeSurfaceViewAdapters.setMatrixFromSurfaceView(canvas, view);

        // Alpha runs from 0 to 1 and Paint takes 0 to 255, so 0.5 gives 127.5, rounded to 128.
        paint.setAlpha(Math.round(alpha * 255f));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();

        // Counted down only after drawing, so the waiting thread sees the finished canvas.
        latch.countDown();
    }
}
