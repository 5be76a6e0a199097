// Stand-in for a ViewPager page-change callback (outside code that can't be had here); only the members this project calls.
package l;

/** n = scroll state changed, q = page selected, s = scrolled (position, offset). */
public interface a0_2 {
    void n(int state);

    void q(int position);

    void s(int position, float positionOffset);
}
