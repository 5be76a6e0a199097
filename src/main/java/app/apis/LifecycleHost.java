package app.apis;

import android.app.Fragment;
import android.content.Intent;

/** The fragment that hosts lifecycle callbacks and launches their resolutions. */
public class LifecycleHost extends Fragment {
    public void launchForResult(int requestCode, Intent intent) {
        startActivityForResult(intent, requestCode);
    }
}
