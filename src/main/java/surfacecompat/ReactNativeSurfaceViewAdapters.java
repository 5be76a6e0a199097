/*
 * Concatenates onto a canvas the transform that maps a view's coordinates up through all its
 * ancestor views. Each level adds the view's own matrix, then its offset in the parent, then the
 * parent's scroll.
 */
package surfacecompat;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

public final class ReactNativeSurfaceViewAdapters {
    public static void setMatrixFromSurfaceView(Canvas canvas, View view) {
        Matrix matrix = new Matrix();
        View v = view;
        while (true) {
            matrix.postConcat(v.getMatrix());
            matrix.postTranslate(v.getLeft(), v.getTop());
            // Stops at the first parent that is not a View, such as the root of the hierarchy.
            if (!(v.getParent() instanceof View)) break;
            v = (View) v.getParent();
            matrix.postTranslate(-v.getScrollX(), -v.getScrollY());
        }
        canvas.concat(matrix);
    }
}
