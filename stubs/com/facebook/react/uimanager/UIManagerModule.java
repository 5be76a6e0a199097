// Stand-in for React Native's uimanager UIManagerModule (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

import java.util.Map;

public class UIManagerModule {
  private final b0_2 uiImplementation = new b0_2();

  public b0_2 getUiImplementation() { return uiImplementation; }

  @SuppressWarnings("unchecked")
  public String resolveCustomDirectEventName(String eventName) {
    Object type = eventName == null ? null : g0_2.b.get(eventName);
    return type == null ? eventName : (String) ((Map<String, Object>) type).get("registrationName");
  }
}
