// Stand-in for androidx.activity.result.ActivityResultCallback (outside code that can't be had here); only the members this project calls.
package androidx.activity.result;

public interface b_2 {
    void g(Object result);
}
