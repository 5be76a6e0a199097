/*
 * Callback that receives a Bitmap to handle.
 */
package support;

import android.graphics.Bitmap;

public interface BitmapHandler {
    void handle(Bitmap bitmap);
}
