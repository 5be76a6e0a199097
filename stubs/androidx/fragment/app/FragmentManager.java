// Stand-in for androidx.fragment.app.FragmentManager (obfuscated H_2) (outside code that can't be had here); only the members this project calls.
package androidx.fragment.app;

import android.util.Log;
import android.view.Menu;
import android.view.View;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public final ArrayDeque<D_2> D = new ArrayDeque<>();
    public final Store c = new Store();
    final ArrayList<Runnable> pending = new ArrayList<>();
    boolean stateSaved;

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    // findFragment: the nearest view up the tree whose tag is a fragment.
    public static s_2 A(View view) {
        // Walks up the parents and reads each view's default tag, whereas the library reads a
        // dedicated fragment tag key.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (((View) v).getTag() instanceof s_2) return (s_2) ((View) v).getTag();
        }
        throw new IllegalStateException("View " + view + " does not have a Fragment set");
    }

    // execPendingActions
    public boolean y(boolean allowStateLoss) {
        // Unlike FragmentManager, this stub runs queued Runnables without checking for the main
        // thread or for reentrant execution.
        if (stateSaved && !allowStateLoss) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) pending.remove(0).run();
        return ran;
    }

    // noteStateNotSaved
    public void Q() {
        stateSaved = false;
    }

    // dispatchPrepareOptionsMenu
    public boolean s(Menu menu) {
        boolean show = false;
        for (s_2 f : c.added) {
            if (!f.hidden) show |= f.onPrepareOptionsMenu(menu);
        }
        return show;
    }

    public static class Store {
        public final ArrayList<s_2> added = new ArrayList<>();

        public s_2 e(String who) {
            for (s_2 f : added) {
                if (f.who.equals(who)) return f;
            }
            return null;
        }

        public List<s_2> i() {
            return new ArrayList<>(added);
        }
    }
}
