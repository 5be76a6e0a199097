/*
 * FrameLayout params that mark a child as a drawer and record whether it is peeking.
 */
package drawer;

import android.widget.FrameLayout;

public class DrawerLayoutParams extends FrameLayout.LayoutParams {
    public boolean isPeeking;

    public DrawerLayoutParams(int width, int height, int gravity) {
        super(width, height, gravity);
    }
}
