// Stand-in for React Native's ReactSwitchManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.views.switchview;

import android.widget.CompoundButton;
import app.events.DispatchableEvent;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

public class ReactSwitchManager {
  // Checked-change hook of the switch: sends {target, value} to JS as the switch's change event.
  public static void a(CompoundButton buttonView, boolean isChecked) {
    ReactContext context = (ReactContext) buttonView.getContext();
    EventDispatcher dispatcher = context.eventDispatcher;
    if (dispatcher == null) return;
    int tag = buttonView.getId();
    int surfaceId = context instanceof ThemedReactContext ? ((ThemedReactContext) context).getSurfaceId() : -1;
    dispatcher.a(new DispatchableEvent(surfaceId, tag) {
      @Override public String getEventName() { return "topChange"; }

      @Override protected WritableMap getEventData() {
        WritableMap map = Arguments.createMap();
        map.putInt("target", tag);
        map.putBoolean("value", isChecked);
        return map;
      }
    });
  }
}
