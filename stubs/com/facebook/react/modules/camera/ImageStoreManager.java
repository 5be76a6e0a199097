// Stand-in for React Native's modules camera ImageStoreManager (outside code that can't be had here); only the members this project calls.
package com.facebook.react.modules.camera;

import android.net.Uri;
import android.util.Base64;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ImageStoreManager extends ReactContextBaseJavaModule {
  public ImageStoreManager(ReactApplicationContext reactContext) { super(reactContext); }

  @Override public String getName() { return "ImageStoreManager"; }

  // Reads the image at uri and passes its bytes as base64 to success, or the error to error.
  public static void a(ImageStoreManager module, String uri, Callback success, Callback error) {
    try (InputStream in = module.getReactApplicationContext().getContentResolver().openInputStream(Uri.parse(uri))) {
      if (in == null) throw new java.io.FileNotFoundException(uri);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
      success.invoke(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
    } catch (Exception e) {
      error.invoke(e.getMessage());
    }
  }
}
