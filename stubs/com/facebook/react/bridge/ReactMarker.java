// Stand-in for React Native's bridge ReactMarker (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

import android.os.Trace;

public final class ReactMarker {
  // The markers go to the system trace as instant sections; no marker listeners run here.
  public static void logMarker(ReactMarkerConstants name) {
    Trace.beginSection(name.name());
    Trace.endSection();
  }
}
