package app.layout;

import android.view.View;

/** The vertical layout whose children are bounds-checked. */
public interface LayoutController {
    int getPaddingTop();

    int getPaddingBottom();

    int getHeight();

    View getChildAt(int index);
}
