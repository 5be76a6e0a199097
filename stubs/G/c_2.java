// Stand-in for androidx.core's WindowCompat (outside code that can't be had here); only the members this project calls.
package G;

import android.view.View;
import android.view.Window;

public final class c_2 {
    /** API 30 form: also keeps LAYOUT_STABLE in step with the flag. */
    public static void d(Window window, boolean decorFitsSystemWindows) {
        View decor = window.getDecorView();
        int visibility = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(decorFitsSystemWindows
                ? visibility & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                : visibility | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    /** API 35 form. */
    public static void e(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
