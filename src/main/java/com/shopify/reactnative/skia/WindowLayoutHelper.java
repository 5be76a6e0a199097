/*
 * Static helpers that each set one platform flag. They cover fallback-font line spacing on a
 * StaticLayout builder, the display-cutout layout mode of window params and the
 * accessibility-heading flag on a TextView.
 */
package com.shopify.reactnative.skia;

import android.text.StaticLayout;
import android.view.WindowManager;
import android.widget.TextView;

public abstract class WindowLayoutHelper {
    public static void useFallbackLineSpacing(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static void resetDisplayCutoutMode(final WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
    }

    public static void setDisplayCutoutMode(final WindowManager.LayoutParams lp, final int mode) {
        // The mode is stored unchecked; callers should pass one of the
        // LAYOUT_IN_DISPLAY_CUTOUT_MODE constants.
        lp.layoutInDisplayCutoutMode = mode;
    }

    public static void markAsHeading(final TextView textView) {
        textView.setAccessibilityHeading(true);
    }

    /**
     * Short-edges mode lets the window draw into the cutout area along the screen's short edges.
     */
    public static void useShortEdgesCutout(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
