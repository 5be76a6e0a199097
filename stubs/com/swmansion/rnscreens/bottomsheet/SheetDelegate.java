// Stand-in for react-native-screens' bottom-sheet SheetDelegate (outside code that can't be had here); only the members this project calls.
package com.swmansion.rnscreens.bottomsheet;

public class SheetDelegate {
    public boolean l;
    public final Sheet i;

    public SheetDelegate(Sheet sheet) {
        i = sheet;
    }

    // The sheet's screen: its height and the end-of-animation hook e().
    public interface Sheet {
        int getHeight();

        void e();
    }
}
