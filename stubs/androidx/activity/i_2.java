// Stand-in for androidx.activity's fully-drawn reporter executor (outside code that can't be had here); only the members this project calls.
package androidx.activity;

public class i_2 {
    public Runnable j;
}
