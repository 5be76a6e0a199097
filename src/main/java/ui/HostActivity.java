package ui;

import android.app.Activity;

/** The activity hosting the React surface; reportFullyDrawn is the platform's. */
public class HostActivity extends Activity {
}
