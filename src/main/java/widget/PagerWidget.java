/*
 * A FrameLayout subclass with only the context constructor, so it lays out its children exactly as
 * FrameLayout does.
 */
package widget;

import android.content.Context;
import android.widget.FrameLayout;

public class PagerWidget extends FrameLayout {
    public PagerWidget(Context context) {
        super(context);
    }
}
