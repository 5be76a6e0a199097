// Stand-in for Material Components (outside code that can't be had here); only the members this project calls.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/** k = the end part of the field, whose o is the end icon. */
public class TextInputLayout extends LinearLayout {
    public final EndLayout k;

    public TextInputLayout(Context context) {
        super(context);
        k = new EndLayout(new CheckBox(context));
        addView(k.o);
    }

    public static final class EndLayout {
        public final View o;

        EndLayout(View endIcon) {
            o = endIcon;
        }
    }
}
