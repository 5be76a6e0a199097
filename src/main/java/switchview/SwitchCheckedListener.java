/*
 * Passes each checked-state change of a switch, with the button and its new state, to a static
 * method on ReactSwitchManager.
 */
package switchview;

import android.widget.CompoundButton;

import com.facebook.react.views.switchview.ReactSwitchManager;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
    {
        ReactSwitchManager.a(buttonView, isChecked);
    }
}
