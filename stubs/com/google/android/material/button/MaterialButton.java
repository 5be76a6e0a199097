// Stand-in for Material Components (outside code that can't be had here); only the members this project calls.
package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

public class MaterialButton extends Button {
    public MaterialButton(Context context) {
        super(context);
    }

    /** Posted after a change of icon or size: lays the button out again. */
    public static void a(MaterialButton button) {
        button.requestLayout();
    }
}
