// Stand-in for Material Components (outside code that can't be had here); only the members this project calls.
package com.google.android.material.behavior;

import android.view.View;
import android.view.ViewPropertyAnimator;

/** k = the running hide/show animation, if any. */
public class HideBottomViewOnScrollBehavior<V extends View> {
    public ViewPropertyAnimator k;
}
