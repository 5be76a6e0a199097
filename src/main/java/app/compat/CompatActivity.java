package app.compat;

import androidx.fragment.app.u_2;

/** The app's base activity (AppCompat level): a fragment activity with an options menu. */
public class CompatActivity extends u_2 {
}
