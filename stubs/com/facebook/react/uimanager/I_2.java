// Stand-in for React Native's uimanager utilities (I_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.jstasks.HeadlessJsTaskContext;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.Pair;

public final class I_2 {
  private static final WeakHashMap<ReactContext, HeadlessJsTaskContext> taskContexts = new WeakHashMap<>();

  public static void d(Throwable error, Throwable suppressed) {
    if (error != suppressed) error.addSuppressed(suppressed);
  }

  // The headless JS task context of a React context, one per context.
  public static synchronized HeadlessJsTaskContext n(ReactContext context) {
    HeadlessJsTaskContext c = taskContexts.get(context);
    if (c == null) taskContexts.put(context, c = new HeadlessJsTaskContext());
    return c;
  }

  // Maps the file at the uri into memory; null when it can't be opened.
  public static ByteBuffer s(Context context, Uri uri) {
    try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
      if (pfd == null) return null;
      try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
        FileChannel channel = in.getChannel();
        return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
      }
    } catch (IOException e) {
      return null;
    }
  }

  @SuppressWarnings("unchecked")
  public static <K, V> Pair<K, V>[] D(Map<? extends K, ? extends V> map) {
    Pair<K, V>[] out = new Pair[map.size()];
    int i = 0;
    for (Map.Entry<? extends K, ? extends V> e : map.entrySet()) out[i++] = new Pair<>(e.getKey(), e.getValue());
    return out;
  }
}
