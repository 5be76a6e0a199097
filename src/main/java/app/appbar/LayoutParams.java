/*
 * LinearLayout params extended with a per-child scrollFlags, an interpolator and an o_2 value.
 * AppBarAccessibilityDelegate treats a child as scrolling when its scrollFlags is non-zero.
 */
package app.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.reactnativecommunity.geolocation.o_2;

public final class LayoutParams extends LinearLayout.LayoutParams {
    public int scrollFlags;
    public Interpolator interpolator;
    public o_2 effect;

    public LayoutParams() {
        // Only this constructor sets scrollFlags to 1; the others leave it at 0.
        super(MATCH_PARENT, WRAP_CONTENT);
        scrollFlags = 1;
    }

    public LayoutParams(Context context, AttributeSet set) {
        super(context, set);
    }

    public LayoutParams(ViewGroup.LayoutParams params) {
        super(params);
    }

    public LayoutParams(ViewGroup.MarginLayoutParams params) {
        super(params);
    }

    public LayoutParams(LinearLayout.LayoutParams params) {
        super(params);
    }
}
