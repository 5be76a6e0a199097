// Stand-in for androidx.core.view.WindowInsetsCompat (outside code that can't be had here); only the members this project calls.
package androidx.core.view;

import android.view.WindowInsets;

public class v0_2 {
    final WindowInsets insets;

    public v0_2(WindowInsets insets) {
        this.insets = insets;
    }

    public int a() {
        return insets.getSystemWindowInsetBottom();
    }

    public int b() {
        return insets.getSystemWindowInsetLeft();
    }

    public int c() {
        return insets.getSystemWindowInsetRight();
    }
}
