
package com.facebook.react.views.switchview;

import android.widget.CompoundButton;

public class ReactSwitchManager {
  // Checked-change hook of the switch: the value is sent to JS as an event, and no JS runs here.
  public static void a(CompoundButton buttonView, boolean isChecked) {}
}
