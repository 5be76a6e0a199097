// Stand-in for SoLoader's SoLoader (outside code that can't be had here); only the members this project calls.
package com.facebook.soloader;

import android.content.Context;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import java.io.IOException;

public final class SoLoader {
  // No native library loads on a JVM, so there is nothing to set up.
  public static synchronized void init(Context context, OpenSourceMergedSoMapping mapping) throws IOException {}
}
