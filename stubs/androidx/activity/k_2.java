// Stand-in for androidx.activity.ComponentActivity's menu invalidation (outside code that can't be had here); only the members this project calls.
package androidx.activity;

import android.app.Activity;

public class k_2 extends Activity {
    public static void a(k_2 activity) {
        activity.invalidateOptionsMenu();
    }
}
