// Stand-in for androidx.activity.ComponentActivity's back-press fallback (outside code that can't be had here); only the members this project calls.
package androidx.activity;

import android.app.Activity;

public class j_2 extends Activity {
    public static void d(j_2 activity) {
        activity.onBackPressed();
    }
}
