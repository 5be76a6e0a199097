/*
 * A callback that receives a single view when it is invoked.
 */
package app.tag;

import android.view.View;

public interface Callback2 {
    void invoke(View view);
}
