package switchview;

import android.content.Context;
import android.widget.Switch;

/**
 * Switch widget subclass that adds only a context constructor.
 */
public class SwitchView extends Switch {
    public SwitchView(Context context) {
        super(context);
    }
}
