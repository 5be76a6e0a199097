// Stand-in for React Native's bridge JSBundleLoaderDelegate (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

import android.content.res.AssetManager;

public interface JSBundleLoaderDelegate {
  void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously);
  void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously);
  void loadSplitBundleFromFile(String fileName, String sourceURL);
  void setSourceURLs(String deviceURL, String remoteURL);
}
