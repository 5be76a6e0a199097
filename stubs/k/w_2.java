// Stand-in for AppCompat's MenuPresenter.Callback (outside code that can't be had here); only the members this project calls.
package k;

public interface w_2 {
    void c(MenuBuilder menu, boolean allMenusAreClosing);

    boolean i(MenuBuilder subMenu);
}
