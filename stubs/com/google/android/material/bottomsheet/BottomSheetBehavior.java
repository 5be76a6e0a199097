// Stand-in for Material Components (outside code that can't be had here); only the members this project calls.
package com.google.android.material.bottomsheet;

import android.view.View;
import dragging.ViewDragHelper;

/** N = state, H(state) sets it, O_3 = the drag helper, l = the maximum height (-1 = none). */
public class BottomSheetBehavior<V extends View> {
    public static final int STATE_SETTLING = 2;
    public ViewDragHelper O_3;
    public int N = 4;
    public int l = -1;

    public void H(int state) {
        N = state;
    }
}
