// Stand-in for React Native's uimanager UIManagerModuleConstants (g0_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

import java.util.HashMap;
import java.util.Map;

public final class g0_2 {
  // Bubbling event types: top-level name -> phased registration names.
  public static final Map<String, Object> a = new HashMap<>();
  // Direct event types: top-level name -> registration name.
  public static final Map<String, Object> b = new HashMap<>();

  static {
    for (String n : new String[] {"Change", "Select", "TouchStart", "TouchMove", "TouchEnd", "TouchCancel"}) {
      Map<String, Object> phased = new HashMap<>();
      phased.put("bubbled", "on" + n);
      phased.put("captured", "on" + n + "Capture");
      Map<String, Object> entry = new HashMap<>();
      entry.put("phasedRegistrationNames", phased);
      a.put("top" + n, entry);
    }
    for (String n : new String[] {"Layout", "LoadingStart", "LoadingFinish", "LoadingError", "Scroll", "Message", "ContentSizeChange", "SelectionChange"}) {
      Map<String, Object> entry = new HashMap<>();
      entry.put("registrationName", "on" + n);
      b.put("top" + n, entry);
    }
  }
}
