/*
 * Composites colours with integer source-over arithmetic.
 */
package colors;

import android.graphics.Color;

public final class ColorUtil {
    /** Lays target, at fraction t of its alpha, over base. */
    public static int blend(int base, float t, int target) {
        int fa = Math.round(Color.alpha(target) * t);
        int ba = Color.alpha(base);
        // For example, an opaque white base with an opaque black target at t 0.5 gives fa 128,
        // alpha 255 and a red channel of 127.
        int a = 255 - (255 - ba) * (255 - fa) / 255;
        return Color.argb(a, mix(Color.red(target), fa, Color.red(base), ba, a),
                mix(Color.green(target), fa, Color.green(base), ba, a), mix(Color.blue(target), fa, Color.blue(base), ba, a));
    }

    private static int mix(int fc, int fa, int bc, int ba, int a) {
        // A fully transparent result returns 0, which avoids dividing by zero.
        return a == 0 ? 0 : (255 * fc * fa + bc * ba * (255 - fa)) / (a * 255);
    }
}
