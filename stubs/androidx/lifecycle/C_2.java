// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (outside code that can't be had here); only the members this project calls.
package androidx.lifecycle;

public class C_2 implements LifecycleOwner {
    public int i;
    public int j;
    public boolean k = true;
    public boolean l = true;
    public final LifecycleRegistry n = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return n;
    }
}
