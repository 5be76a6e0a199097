// Stand-in for SoLoader's BackupSoSource (b_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.soloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class b_2 extends e_2 {
  private final File apk;
  private final Dso[] libraries;

  public b_2(File unpackDirectory, File apk, Dso[] libraries) {
    super(unpackDirectory, 0);
    this.apk = apk;
    this.libraries = libraries;
  }

  public Dso[] f() { return libraries; }

  // Unpacks the listed libraries from the APK into the source's directory.
  public void d(int flags) throws IOException {
    if (!a.isDirectory() && !a.mkdirs()) throw new IOException("cannot create " + a);
    try (ZipFile zip = new ZipFile(apk)) {
      for (Dso dso : libraries) {
        ZipEntry entry = zip.getEntry(dso.j);
        if (entry == null) throw new IOException("missing " + dso.j + " in " + apk);
        try (InputStream in = zip.getInputStream(entry)) {
          Files.copy(in, new File(a, dso.i).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  public static final class Dso {
    public final String i;
    // Path of the library inside the APK.
    public final String j;

    public Dso(String name, String apkPath) {
      i = name;
      j = apkPath;
    }
  }
}
