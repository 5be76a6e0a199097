/*
 * Gives a layout's children by index, plus the start and end edges of the parent and of each
 * child.
 */
package app.layout;

import android.view.View;

public interface ChildBoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
