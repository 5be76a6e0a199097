// Stand-in for React Native's devsupport InspectorNetworkRequestListener (outside code that can't be had here); only the members this project calls.
package com.facebook.react.devsupport.inspector;

import java.util.Map;

public interface InspectorNetworkRequestListener {
  void onHeaders(int status, Map<String, String> headers);
  void onData(String data);
  void onError(String message);
  void onCompletion();
}
