// Stand-in for SoLoader's SoLoader (outside code that can't be had here); only the members this project calls.
package com.facebook.soloader;

import android.content.Context;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import java.io.IOException;

public final class SoLoader {
  private static Context applicationContext;
  private static OpenSourceMergedSoMapping soMapping;

  // No native library loads on a JVM: the call records the init and returns.
  public static synchronized void init(Context context, OpenSourceMergedSoMapping mapping) throws IOException {
    applicationContext = context;
    soMapping = mapping;
  }
}
