// Stand-in for androidx.fragment.app animation info (outside code that can't be had here); only the members this project calls.
package androidx.fragment.app;

public class e_2 extends f_2 {
    public e_2(Runnable onComplete) {
        super(onComplete);
    }
}
