// Stand-in for androidx.core.view.ViewCompat (outside code that can't be had here); only the members this project calls.
package androidx.core.view;

import android.view.View;

public class M_2 {
    // getAccessibilityDelegate: the compat delegate installed on the view, or null.
    public static b_2 e(View view) {
        View.AccessibilityDelegate d = view.getAccessibilityDelegate();
        return d instanceof b_2.Bridge ? ((b_2.Bridge) d).compat() : null;
    }

    // setAccessibilityDelegate
    public static void o(View view, b_2 delegate) {
        view.setAccessibilityDelegate(delegate == null ? null : delegate.bridge);
    }
}
