// Stand-in for React Native's modules blob BlobCollector (outside code that can't be had here); only the members this project calls.
package com.facebook.react.modules.blob;

import com.facebook.react.bridge.ReactApplicationContext;

public final class BlobCollector {
  // Installs the blob collector into the JS runtime; no JS runtime runs here.
  public static void a(ReactApplicationContext context, BlobModule blobModule) {}
}
