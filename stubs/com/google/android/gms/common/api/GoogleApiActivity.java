// Stand-in for Play services common (outside code that can't be had here); only the members this project calls.
package com.google.android.gms.common.api;

import android.app.Activity;

/** Activity the resolution intent is sent to (extras pending_intent, failing_client_id, notify_manager). */
public class GoogleApiActivity extends Activity {
    public static int j;
}
