// Stand-in for androidx.fragment.app.DefaultSpecialEffectsController (outside code that can't be had here); only the members this project calls.
package androidx.fragment.app;

import android.view.ViewGroup;
import java.util.ArrayList;

public class j_2 extends SpecialEffectsController {
    public final ViewGroup a;
    final ArrayList<Runnable> pending = new ArrayList<>();

    public j_2(ViewGroup container) {
        a = container;
    }

    // executePendingOperations
    public void c() {
        while (!pending.isEmpty()) pending.remove(0).run();
    }
}
