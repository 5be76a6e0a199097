// Stand-in for React Native's ReactRootView (outside code that can't be had here); only the members this project calls.
package P1;

import android.content.Context;
import android.widget.FrameLayout;

public class C_2 extends FrameLayout {
    public C_2(Context context) {
        super(context);
    }
}
