// Stand-in for androidx.core.view soft-keyboard show runnable (outside code that can't be had here); only the members this project calls.
package androidx.core.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class t_2 implements Runnable {
    final View view;
    final int flags;

    public t_2(View view, int flags) {
        this.view = view;
        this.flags = flags;
    }

    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, flags);
    }
}
