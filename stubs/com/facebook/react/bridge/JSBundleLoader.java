// Stand-in for React Native's bridge JSBundleLoader (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

import android.content.Context;

public abstract class JSBundleLoader {
  public static JSBundleLoader createAssetLoader(Context context, String assetUrl, boolean loadSynchronously) {
    return new JSBundleLoader() {
      @Override public String loadScript(JSBundleLoaderDelegate delegate) {
        delegate.loadScriptFromAssets(context.getAssets(), assetUrl, loadSynchronously);
        return assetUrl;
      }
    };
  }

  public abstract String loadScript(JSBundleLoaderDelegate delegate);
}
