// Stand-in for androidx.fragment.app.FragmentManager.LaunchedFragmentInfo (outside code that can't be had here); only the members this project calls.
package androidx.fragment.app;

public class D_2 {
    public final String i;
    public final int j;

    public D_2(String who, int requestCode) {
        i = who;
        j = requestCode;
    }
}
