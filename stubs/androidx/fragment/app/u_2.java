// Stand-in for androidx.fragment.app.FragmentActivity (outside code that can't be had here); only the members this project calls.
package androidx.fragment.app;

import android.app.Activity;

public class u_2 extends Activity {
    public final FragmentManager q = new FragmentManager();
}
