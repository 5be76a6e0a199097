// Stand-in for androidx.viewpager2 internals (outside code that can't be had here); only the members this project calls.
package x1;

/** Holder of a pager's accessibility hooks; l is the pager. */
public final class a_2 {
    public Object l;
}
