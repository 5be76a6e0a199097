package app.layout;

import android.graphics.Rect;
import android.view.ViewGroup;

/** Item layout params with the insets added by item decorations. */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
