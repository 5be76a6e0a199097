// Stand-in for androidx.core.view.ContentInfoCompat (outside code that can't be had here); only the members this project calls.
package androidx.core.view;

import app.wrapper.CompatWrapper;

public class f_2 {
    public final CompatWrapper a;

    public f_2(CompatWrapper compat) {
        a = compat;
    }
}
