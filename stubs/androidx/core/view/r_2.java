// Stand-in for androidx.core.view scroll-feedback callback (outside code that can't be had here); only the members this project calls.
package androidx.core.view;

public interface r_2 {
    void onScrollProgress(int deviceId, int source, int axis, int delta);

    void onScrollLimit(int deviceId, int source, int axis, boolean isStart);
}
