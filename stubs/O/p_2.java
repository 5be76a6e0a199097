// Stand-in for androidx.core's AccessibilityViewCommand (outside code that can't be had here); only the members this project calls.
package O;

import android.view.View;

public interface p_2 {
    boolean d(View view);
}
