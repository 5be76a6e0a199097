// Stand-in for androidx.fragment.app special-effects info (outside code that can't be had here); only the members this project calls.
package androidx.fragment.app;

public class f_2 {
    Runnable onComplete;

    public f_2(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    // completeSpecialEffect: runs the completion once.
    public void d() {
        Runnable r = onComplete;
        onComplete = null;
        if (r != null) r.run();
    }
}
