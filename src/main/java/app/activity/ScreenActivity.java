package app.activity;

import androidx.fragment.app.FragmentManager;
import app.compat.CompatActivity;

/** An activity that hosts screen fragments (the React activity). */
public class ScreenActivity extends CompatActivity {
    public FragmentManager screenFragmentManager() {
        return q;
    }
}
