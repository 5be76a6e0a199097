// Stand-in for androidx.fragment.app.FragmentManager's menu provider (outside code that can't be had here); only the members this project calls.
package androidx.fragment.app;

public class z_2 {
    public final FragmentManager a;

    public z_2(FragmentManager manager) {
        a = manager;
    }
}
