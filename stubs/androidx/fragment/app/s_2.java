// Stand-in for androidx.fragment.app.Fragment (outside code that can't be had here); only the members this project calls.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import java.util.UUID;

public class s_2 {
    public final String who = UUID.randomUUID().toString();
    public final ViewOwner W = new ViewOwner();
    final FragmentManager child = new FragmentManager();
    public View N;
    public Bundle l;
    public boolean hidden;

    // getChildFragmentManager
    public FragmentManager o() {
        return child;
    }

    // onActivityResult
    public void y(int requestCode, int resultCode, Intent data) {
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    // The view lifecycle owner with its saved-state registry controller m.
    public static class ViewOwner {
        public final Registry m = new Registry();
    }

    public static class Registry {
        public Bundle restored;

        // performRestore
        public void b(Bundle state) {
            restored = state;
        }
    }
}
