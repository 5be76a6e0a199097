// Stand-in for androidx.core.view.SoftwareKeyboardControllerCompat (API 30) (outside code that can't be had here); only the members this project calls.
package androidx.core.view;

import android.view.View;

public class v_2 {
    public View k;

    public v_2(int kind, View view) {
        k = view;
    }
}
